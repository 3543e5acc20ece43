/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * Name and argument limits of a MATLAB function.
 */
public class MWFunctionSignature
{
    /** Most outputs the function returns. */
    final int fMaxOutputs;

    /** The function's name. */
    final String fName;

    /** Most inputs the function takes. */
    final int fMaxInputs;

    /**
     * Constructs a signature.
     * @param maxOutputs Most outputs.
     * @param hasVarargout Whether the function has varargout.
     * @param name The function's name.
     * @param maxInputs Most inputs.
     * @param hasVarargin Whether the function has varargin.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fName = name;
        fMaxInputs = maxInputs;
    }
}
