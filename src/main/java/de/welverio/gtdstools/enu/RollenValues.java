/*
 * Lists the two role values, user and admin.
 */
package de.welverio.gtdstools.enu;

public enum RollenValues
{
    user,
    admin;
       
}
