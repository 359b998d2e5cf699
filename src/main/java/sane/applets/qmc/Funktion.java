package sane.applets.qmc;

/**
 * One named function written as name=expression, for example "y=/a&b+c". The expression, right of
 * the first '=', is parsed into Aus.
 */
class Funktion {
  public Ausdruck Aus;
  private String funktion;
  private String name;

  public Funktion(String funktion) throws AusdruckException {
    int gleich = funktion.indexOf('=');

    if (gleich < 0) {
      throw new AusdruckException("'=' missing, write name=expression");
    }

    this.funktion = funktion;
    name = funktion.substring(0, gleich).trim();
    Aus = new Ausdruck(funktion.substring(gleich + 1));
  }

  public String getFunktion() {
    return funktion;
  }

  public String getName() {
    return name;
  }
}
