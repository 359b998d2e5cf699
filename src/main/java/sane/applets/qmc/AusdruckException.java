package sane.applets.qmc;

/**
 * Raised by Funktion when its text is no name=expression with a parsable expression. The message
 * always says what is wrong, since Tabelle shows and measures it.
 */
class AusdruckException extends Exception {
  public AusdruckException(String s) {
    super(s);
  }
}
