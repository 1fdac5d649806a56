/*
 * Wraps a remote IBinder as an IInterface whose asBinder returns the wrapped binder.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinder implements IInterface {
	public final IBinder binder;

	public RemoteBinder(IBinder remote) {
		this.binder = remote;
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}
}
