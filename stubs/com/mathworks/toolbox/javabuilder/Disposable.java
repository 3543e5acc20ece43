/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources to be released explicitly.
 */
public interface Disposable
{
    /**
     * Releases the resources of this object.
     */
    void dispose();
}
