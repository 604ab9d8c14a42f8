/*
 * Fixed clustering settings: priority nodes off, strict mode allowed and evaluation on, identical
 * for every instance.
 */
package community;

/**
 * The settings a clustering task runs with: no priority nodes, strict mode allowed, results
 * evaluated.
 */
class Options {
	boolean usesPriorityNodes() {
		return false;
	}

	boolean allowsStrictMode() {
		return true;
	}

	boolean isEvaluationEnabled() {
		return true;
	}
}
