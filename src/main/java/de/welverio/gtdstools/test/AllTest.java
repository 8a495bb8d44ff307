/*
 * Prints the string 5.916 with every dot removed, that is 5916.
 */
package de.welverio.gtdstools.test;

public class AllTest {
    public static void main(String args[]){


        Object s = new String("5.916");

        System.out.println(s.toString().replace(".",""));
    }
}
