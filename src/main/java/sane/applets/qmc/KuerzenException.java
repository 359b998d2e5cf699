/*
 * Checked exception that Kuerzen throws when h uses variables that y lacks.
 */
package sane.applets.qmc;

class KuerzenException extends Exception
{
  public KuerzenException()
              {
              }
  public KuerzenException(String s)
              {super(s);
              }
}
