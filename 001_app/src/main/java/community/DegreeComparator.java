/*
 * A comparator that sorts nodes by descending rank.
 */
package community;

import graphs.base.DataProvider;

import java.util.Comparator;

/**
 * Orders nodes by the rank stored for them, highest first.
 */
class DegreeComparator implements Comparator {
	private final DataProvider ranks;

	DegreeComparator(PriorityBasedAlgorithm algorithm, DataProvider ranks) {
		this.ranks = ranks;
	}

	public int compare(Object first, Object second) {
		// The arguments are swapped so that higher ranks come first. For ranks 5 and 2, compare(5,
		// 2) is negative.
		return Double.compare(ranks.getDouble(second), ranks.getDouble(first));
	}
}
