/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component class: holds the runtime instance its functions run on.
 * @param <T> The component class.
 */
public class MWComponentInstance<T> implements Disposable
{
    /** The runtime instance. */
    protected final MWMCR fMCR;

    /**
     * Constructs a component on the given runtime instance.
     * @param mcr The runtime instance.
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
     * Releases the runtime instance.
     */
    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
