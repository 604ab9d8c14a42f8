package app.navigation;

import java.util.ArrayList;

/**
 * A list of bends.
 */
public class BendList extends ArrayList<Bend> {
}
