/*
 * Receives server packets and forwards each known message ID to a single static Koloira listener.
 * Each case reads its fields in a fixed order, which must match the order in which the packet was
 * written. The handler instance comes from the lazy getInstance, and setListenner must run before
 * any packet or disconnect is handled.
 */
package onjo;

public class GameMessageHandler extends MessageHandler {
	private static Koloira listenner;

	@Override
	public void onDisconnected() {
		listenner.onDisConnect();
	}

	@Override
	protected void serviceMessage(Packet packet, int messageID)
			throws ServiceException {
		// Each case swallows its own exceptions, so a short or malformed packet is dropped
		// silently. IDs -109 and -106 pass the whole packet on. IDs 48, 59 and 60 pass it after
		// reading their leading fields, so the listener reads whatever follows them.
		switch (messageID) {
		case -109: {
			try {
				listenner.onInfoPockerTbale(packet);

			} catch (Exception e) {
			}
		}
			break;
		case 58: {
			try {
				String data;
				data = packet.reader().readUTF();
				byte numberView = packet.reader().readByte();
				listenner.onRankUser(data, numberView);
			} catch (Exception e) {
			}
		}
			break;
		case 5: {

			try {
				byte militime = packet.reader().readByte();
				// A first byte of -1 signals failure and no string follows it; any other value is
				// passed along with the string.
				if (militime == -1) {
					listenner.onGetCardNocFail();
				} else {
					String listid = packet.reader().readUTF();
					listenner.onGetCardNocSuccess(listid, militime);
				}
			} catch (Exception e) {

			}

		}
			break;
		case 48: {
			try {
				String nick = packet.reader().readUTF();
				listenner.onNickSkip(nick,packet);
			} catch (Exception e) {
			}
		}
			break;
		case 60: {
			try {
				long cashcuoc = packet.reader().readLong();
				String nick = packet.reader().readUTF();
				listenner.onNickTheo(cashcuoc, nick,packet);
			} catch (Exception e) {
			}
		}
			break;

		case 59: {
			try {
				long goc = packet.reader().readLong();
				long cash = packet.reader().readLong();
				long indexRoom = packet.reader().readLong();
				String nick = packet.reader().readUTF();
				listenner.onNickCuoc(goc, cash, indexRoom, nick,packet);
			} catch (Exception e) {
			}
		}
			break;
		case -106:// sever_add
		{
			try {
				listenner.onAddCardTbl(packet);
			} catch (Exception e) {
			}
		}
			break;
		default:
			break;

		}
	}

	@Override
	public void onConnectOk() {
	}

	@Override
	public void onConnectionFail() {
	}

	private static GameMessageHandler instance = null;

	public static GameMessageHandler getInstance() {
		if (instance == null) {
			instance = new GameMessageHandler();
		}
		return instance;
	}
	public static void setListenner(Koloira li){
		listenner = li;
	}


}
