package LORSATOR;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The UltrasonicRemote interface exposes the <code>LORSATOR</code>
 * function for remote, poolable use.
 */
public interface UltrasonicRemote extends Poolable
{

    /**
     * Disposes this remote instance.
     *
     * @throws java.rmi.RemoteException An error has occurred in the remote method call.
     */
    public void dispose() throws RemoteException;

    /**
     * A method invocation operation that supports returning outputs
     * in a static or dynamic array.
     * @param nargout the number of expected outputs
     * @param rhs arguments to the function
     * @return Object[] an array containing the outputs of LORSATOR
     * 
     * @throws RemoteException An error has occurred during the 
     * function call.
     */
    public Object[] LORSATOR(int nargout, Object... rhs) throws RemoteException;

}
