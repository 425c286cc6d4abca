/*
 * Base for packet handlers: subclasses decode each packet in serviceMessage and react to the
 * connect, connect-failure and disconnect callbacks.
 */
package onjo;

public abstract class MessageHandler {

	private Object context;
	
	public Object getContext() {
		return context;
	}

	public void setContext(Object context) {
		this.context = context;
	}

	/**
	 * Exceptions from serviceMessage are printed and swallowed here, never reaching the caller.
	 */
	public void processMessage(Packet msg) {
		byte command = msg.command;
		try {
			serviceMessage(msg, command);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected abstract void serviceMessage(Packet msg, int command) throws ServiceException;

	public abstract void onConnectOk();

	public abstract void onConnectionFail();

	public abstract void onDisconnected();

}
