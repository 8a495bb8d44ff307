/*
 * Turns an SQL script into a properties file. Each line that contains at least two single quotes
 * is written as key=line, where the key is the text between the first two quotes, so the line x
 * 'abc' y becomes abc=x 'abc' y, and each output line is also printed. Both files use ISO-8859-1
 * and are closed by try-with-resources, and the target file is created or overwritten.
 */
package de.welverio.gtdstools.test;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GtdsProps {

    public static void main(String[] args) throws IOException {

        new GtdsProps();
    }


    public GtdsProps()throws IOException{

        String FILEPATH = "/home/user/git/gitrepo/melderportal/src/main/resources/gtdsparam.properties";
        String SQLFILEPATH = "/home/user/git/gitrepo/melderportal/src/main/resources/merkmalauspraegungen.sql";
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(SQLFILEPATH), StandardCharsets.ISO_8859_1));
             BufferedWriter bw = Files.newBufferedWriter(Paths.get(FILEPATH), StandardCharsets.ISO_8859_1)) {

            String line = null;
            while ((line=br.readLine())!=null){
                // Schlüssel ist der Text zwischen den ersten beiden Hochkommas
                int start = line.indexOf("'");
                // The search starts after the opening quote, so end points at the second quote.
                int end = line.indexOf("'",start+1);
                // A line with no quote or only one quote gives end = -1 and is skipped.
                if (start < 0 || end < 0) {
                    continue;
                }
                System.out.println(line.substring(start+1,end)+"="+line);
                // Lines always end in '\n', whatever the platform's line separator is.
                bw.write(line.substring(start+1,end)+"="+line+'\n');
            }

            bw.flush();
        }

    }
}
