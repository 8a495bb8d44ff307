/*
 * Encrypts a fixed password with the shared PasswordService instance and prints the trimmed result
 * between single quotes.
 */
package de.welverio.gtdstools.test;

import de.welverio.gtdstools.servertools.PasswordService;

public class CreateHashPassword {
    public static void main(String[] args) {
        String password = "PASSWORD";
        String encoded = PasswordService.getInstance().encrypt(password);
        encoded = encoded.trim();
        System.out.println("'"+encoded+"'");
    }
}
