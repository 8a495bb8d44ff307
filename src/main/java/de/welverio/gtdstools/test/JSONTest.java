/*
 * Serializes an empty ArrayList of Meldung with Jackson's ObjectMapper and prints the JSON.
 */
package de.welverio.gtdstools.test;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.welverio.gtdstools.pojo.Meldung;

import java.io.IOException;
import java.util.ArrayList;

public class JSONTest {

    public static void main(String[] args)throws IOException{

        JSONTest test = new JSONTest();

        test.start();

    }


    public void start()throws IOException{


        ArrayList<Meldung> list = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        // An empty list is written as the JSON array [].
        String jssring = mapper.writeValueAsString(list);
        
        
        System.out.println(jssring);
        
        
    }

}
