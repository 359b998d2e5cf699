/*
 * Holds one applet's limits for input and output variables, its active counts, two feature flags
 * and an output bit mask. The constructor and setActiveOutputVariables both recompute the mask as
 * the low activeOutputVariables bits. setMappingOutputVariables can replace the mask until the
 * active output count changes again. No value is range-checked against the min or max limits.
 */
package sane;

public class AppletParameters {
	private int					minInputVariables	= 1;
	private int					maxInputVariables	= 1;
	private int					activeInputVariables	= 1;

	private int					minOutputVariables	= 1;
	private int					maxOutputVariables	= 1;
	private int					activeOutputVariables	= 1;

	private boolean				usingHStern			= false;
	private boolean				usingGParameter		= false;

	/**
	 * The value is 2^activeOutputVariables − 1. For example, 3 active outputs give 7 (binary 111)
	 * and 0 gives 0. Counts of 32 or more cast to Integer.MAX_VALUE, because casting an oversized
	 * double to int saturates.
	 */
	private Integer						mappingOutputVariables	= 1;

	public AppletParameters(int minIV, int maxIV, int activeIV,
			int minOV, int maxOV, int activeOV, boolean usingHStern, boolean usingGParameter) {
		this.minInputVariables = minIV;
		this.maxInputVariables = maxIV;
		this.activeInputVariables = activeIV;
		
		this.minOutputVariables = minOV;
		this.maxOutputVariables = maxOV;
		this.activeOutputVariables = activeOV;
		
		this.usingHStern = usingHStern;
		this.usingGParameter = usingGParameter;
		
		this.mappingOutputVariables = (int) (Math.pow(2, activeOutputVariables) - 1);
	}

	public int getMinInputVariables() {
		return minInputVariables;
	}

	public int getMaxInputVariables() {
		return maxInputVariables;
	}

	public int getActiveInputVariables() {
		return activeInputVariables;
	}
	
	public void setActiveInputVariables(int activeIV) {
		this.activeInputVariables = activeIV;
	}

	public int getMinOutputVariables() {
		return minOutputVariables;
	}

	public int getMaxOutputVariables() {
		return maxOutputVariables;
	}

	public int getActiveOutputVariables() {
		return activeOutputVariables;
	}
	
	/**
	 * Changing the active count discards any mask that was set directly.
	 */
	public void setActiveOutputVariables(int activeOV) {
		this.activeOutputVariables = activeOV;
		this.mappingOutputVariables = (int) (Math.pow(2, activeOutputVariables) - 1);
	}
	
	public boolean isUsingHStern() {
		return usingHStern;
	}
	
	public boolean isUsingGParameter() {
		return usingGParameter;
	}
	
	public Integer getMappingOutputVariables() {
		return mappingOutputVariables;
	}
	
	/**
	 * A mask set here is not checked against the active count, and it stays in force until the
	 * next setActiveOutputVariables call.
	 */
	public void setMappingOutputVariables(Integer mappingOA) {
		this.mappingOutputVariables = mappingOA;
	}	
	
	/**
	 * Writes one labelled line per field, starting with a newline.
	 */
	public String toString() {
		String out = "\nAppletParameters: ";
		out += "\nminInputVariables: " + this.minInputVariables;
		out += "\nmaxInputVariables: " + this.maxInputVariables;
		out += "\nactiveInputVariables: " + this.activeInputVariables;

		out += "\nminOutputVariables: " + this.minOutputVariables;
		out += "\nmaxOutputVariables: " + this.maxOutputVariables;
		out += "\nactiveOutputVariables: " + this.activeOutputVariables;
		
		out += "\nusingHStern: " + this.usingHStern;
		out += "\nusingGParameter: " + this.usingGParameter;
		
		out += "\nmappingOutputVariables: " + this.mappingOutputVariables;
		return out;
	}
}
