/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder;

/**
 * An error in creating a component or in calling one of its functions.
 */
public class MWException extends Exception
{
    /**
     * Constructs an exception with the given message.
     * @param message What went wrong.
     */
    public MWException(String message)
    {
        super(message);
    }
}
