/*
 * Holds a name plus one nullable slot per part type, and all parts start null and can be set
 * directly by any code in the package.
 */
package app.navigation;

/**
 * A named layout configuration: the parts ConfigRegistry2 keys by their type.
 */
final class Configuration {
  final String name;
  hz hzPart;
  gB gbPart;
  Kl klPart;
  gC gcPart;
  mm mmPart;
  q_ pathCalculator;
  qt qtPart;
  sl slPart;
  qC qcPart;
  qK qkPart;
  oJ bendHandler;
  KP kpPart;
  s sPart;
  qy activationHandler;
  CL clPart;
  q9 q9Part;

  Configuration(String name) {
    this.name = name;
  }
}
