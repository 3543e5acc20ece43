/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * A component that can be served remotely from a pool.
 */
public interface Poolable extends Remote
{
}
