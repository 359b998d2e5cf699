/*
 * Plain holder of four public mutable fields, with no behaviour.
 */
package sane.applets.bmabaa;

public class setParseType
{
    public myFillSet actual=null;
    public char      next  ='i';
    public String    rest  ="";
    public String    error =null;
}
