/*
 * Turns each user action into one outgoing Packet: a command byte, then fields written by
 * DataOutputStream in big-endian order, with strings in writeUTF form (a two-byte length plus
 * modified UTF-8). Most methods end in NetworkSession.sendMessage, which gives no sign of failure
 * when offline. The login, register, captcha and CSKH requests use connect, which opens the socket
 * first when needed. Several command bytes serve many methods and are told apart by a leading
 * action byte or tag string, and no method reports failure to its caller.
 */
package onjo;

import brasazo.Tintunong;

import java.io.IOException;

/**
 * Static helpers that each build one Packet, tagged with a command byte, and hand it to NetworkSession.
 * The order and width of each write is the layout the receiver reads, so fields must not be
 * reordered or resized.
 */
public class RequestSender {

	public RequestSender() {
	}

	/**
	 * The command byte alone, with no payload.
	 */
	public static void onSendSmsSyntax() {
		Packet Send;
		Send = new Packet((byte) 107);
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onAutoJoinTable() {
		try {
			// The cast keeps the low 8 bits, so -112 goes on the wire as the unsigned byte 144.
			Packet Send = new Packet((byte) -112);
			NetworkSession.GI().sendMessage(Send);
		} catch (Exception e) {
		}
	}

	/**
	 * The leading short is part of the fixed layout for this command.
	 */
	public static void onGetListInvite() {
		Packet Send = new Packet((byte) 114);
		try {
			Send.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * This message, like those from onRegister, doLogin and onGetCaptcha, is passed to connect
	 * rather than sendMessage.
	 */
	public static void onGetPhoneCSKH(String pass) {
		try {
			Packet Send = new Packet((byte) -104);
			// The byte 100 leads the payload, as in onGetPass, which uses command 111 instead of
			// -104.
			Send.writer().writeByte(100);
			Send.writer().writeUTF(pass);
			// If a connection is already up this is sent at once. Otherwise it waits for the new
			// socket, and the method returns before that happens.
			NetworkSession.GI().connect(Send);

		} catch (Exception e) {
		}
	}

	/**
	 * If a write throws, the stack trace is printed and the message is still sent with whatever
	 * was written before.
	 */
	public static void onGetPass(String pass) {
		Packet Send = new Packet((byte) 111);
		try {
			Send.writer().writeByte(100);
			Send.writer().writeUTF(pass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * Same command and payload as onGetPass, but the message is returned to the caller instead of
	 * being sent.
	 */
	public static Packet onGetMessagePass(String pass) {
		// The packet comes back unsent with its writer still open, so the caller may add fields or
		// pass it to connect or sendMessage.
		Packet Send = new Packet((byte) 111);
		try {
			Send.writer().writeByte(100);
			Send.writer().writeUTF(pass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Send;
	}

	public static void onViewInfoFriend(String name) {
		Packet Send;
		Send = new Packet((byte) 104);
		try {
			// writeUTF throws NullPointerException for a null name. That is not an IOException, so
			// it escapes this method and nothing is sent.
			Send.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onSetMoneyTable(long v) {
		Packet Send;
		Send = new Packet((byte) 105);
		try {
			// v takes 8 bytes, so the whole long range reaches the wire.
			Send.writer().writeLong(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onSendSkipTurn() {
		Packet Send;
		Send = new Packet((byte) 48);
		try {
			// The short 1 is the same prefix onStartGame and the draw and pick commands send.
			Send.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onJoinWaittingRoom(String roomName) {
		Packet Send;
		Send = new Packet((byte) 1);
		try {
			// The name goes as a two-byte length plus its bytes, so an empty name is a two-byte
			// payload.
			Send.writer().writeUTF(roomName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onJoinRoom(String roomName, int roomType) {
		Packet Send;
		Send = new Packet((byte) 2);
		try {
			// roomType is sent as a single byte; 200 arrives as -56.
			Send.writer().writeByte((byte) roomType);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);

	}

	public static void onJoinTable(String roomName, int tblID, String tblPass, long moneyRequi) {
		Packet Send;
		Send = new Packet((byte) 3);
		try {
			// tblID is truncated to 16 bits; 40000 goes out as -25536.
			Send.writer().writeShort((short) tblID);
			// With an empty password the payload is 12 bytes: 2 for the table id, 2 for the empty
			// string and 8 for the money.
			Send.writer().writeUTF(tblPass);
			Send.writer().writeLong(moneyRequi);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * The short sent here is 0, where onStartGame and the turn commands send 1.
	 */
	public static void onOutTable() {
		Packet Send;
		Send = new Packet((byte) 16);
		try {
			Send.writer().writeShort(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onStartGame() {
		Packet Send;
		Send = new Packet((byte) 15);
		try {
			Send.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * Layout: short countCard, one byte with the group count, then for each group an int length
	 * followed by that many one-byte values. For example, arr {{1,2,3},{4,5}} gives countCard, 2,
	 * int 3, bytes 1 2 3, int 2, bytes 4 5.
	 */
	public static void onSendArrayPhom(int countCard, int[][] arr) {
		Packet Send;
		Send = new Packet((byte) 62);
		try {
			// countCard keeps its low 16 bits, so 70000 would go out as 4464.
			Send.writer().writeShort((short) countCard);
			// The group count is cast to a byte, so the receiver sees only counts up to 127 as
			// positive values.
			Send.writer().writeByte((byte) arr.length);
			for (int i = 0; i < arr.length; i++) {
				int length2 = arr[i].length;
				byte[] arrByte2 = new byte[length2];
				// Each group's length is a four-byte int, although each value in it takes only one
				// byte. The example in the method comment gives a 16-byte payload.
				Send.writer().writeInt(arr[i].length);
				for (int j = 0; j < length2; j++) {
					// Each value keeps only its low 8 bits; 300 would go out as 44.
					arrByte2[j] = (byte) arr[i][j];
				}
				// Writing the buffer in one call gives the same bytes as one writeByte per value.
				Send.writer().write(arrByte2, 0, length2);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * Command 4 is shared with onFireCardTL. Both start with the short 1; this one follows it with
	 * a single card byte, the other with a length-prefixed byte list.
	 */
	public static void onFireCard(int Card) {
		Packet Send;
		Send = new Packet((byte) 4);
		try {
			Send.writer().writeShort(1);
			// Card keeps only its low 8 bits.
			Send.writer().writeByte((byte) Card);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * Payload after the short 1 is an int count followed by one byte per card. For example, {3,17}
	 * gives int 2 and bytes 3 17.
	 */
	public static void onFireCardTL(int arr[]) {
		Packet Send;
		Send = new Packet((byte) 4);
		try {
			Send.writer().writeShort(1);
			// An empty arr still sends the short 1 and an int 0, a six-byte payload.
			int length2 = arr.length;
			byte[] arrByte2 = new byte[length2];
			for (int i = 0; i < length2; i++) {
				arrByte2[i] = (byte) arr[i];
			}
			Send.writer().writeInt(length2);
			Send.writer().write(arrByte2, 0, length2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onGetCardNoc() {
		Packet Send;
		Send = new Packet((byte) 5);
		try {
			// Command 5 carries only the short 1, the same as command 6 below.
			Send.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onGetCardFromPlayer() {
		Packet Send;
		Send = new Packet((byte) 6);
		try {
			Send.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * Sends the username stored by doLogin. If no login has stored one yet, it is whatever
	 * GameManager holds at that point.
	 */
	public static void onLogOut() {
		Packet Send;
		Send = new Packet((byte) 21);
		try {
			// A null username makes writeUTF throw NullPointerException, which escapes, so nothing
			// is sent.
			Send.writer().writeUTF(GameManager.gI().username);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onUpdateProfile(String email, String phone) {
		Packet Send;
		Send = new Packet((byte) 45);
		try {
			// Email then phone, each length-prefixed. A null in either escapes as
			// NullPointerException.
			Send.writer().writeUTF(email);
			Send.writer().writeUTF(phone);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onReady(int pos) {
		Packet Send;
		Send = new Packet((byte) 25);
		try {
			Send.writer().writeShort(1);
			// pos follows the short 1 as one byte, so values above 127 arrive negative.
			Send.writer().writeByte((byte) pos);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * A null arr sends only the short 0. Any non-null arr sends the short 1 and then the same
	 * group layout as onSendArrayPhom. An empty array sends 1 with a group count of 0.
	 */
	public static void onHaPhom(int arr[][]) {
		try {
			Packet Send;
			Send = new Packet((byte) 7);
			if (arr == null) {
				Send.writer().writeShort(0);
			} else {
				Send.writer().writeShort(1);
				Send.writer().writeByte((byte) arr.length);
				for (int i = 0; i < arr.length; i++) {
					int length2 = arr[i].length;
					byte[] arrByte2 = new byte[length2];
					Send.writer().writeInt(arr[i].length);
					for (int j = 0; j < length2; j++) {
						arrByte2[j] = (byte) arr[i][j];
					}
					Send.writer().write(arrByte2, 0, length2);
				}
			}
			// Sending happens inside the try, so a failed write means nothing is sent.
			NetworkSession.GI().sendMessage(Send);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void onGetProfile() {
		Packet Send;
		Send = new Packet((byte) 12);
		try {
			// Uses the same stored username as onLogOut, so a profile request made before any
			// login sends whatever that field holds.
			Send.writer().writeUTF(GameManager.gI().username);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onInviteFriend(String name) {
		Packet Send;
		Send = new Packet((byte) 34);
		try {
			// Command 34 is one of the commands the reader leaves out of its desktop log, but the
			// send log still prints it.
			Send.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * action is one byte, roomID a short, and tableID a full long.
	 */
	public static void onAcceptInviteFriend(byte action, short roomID, long tableID) {
		Packet Send;
		Send = new Packet((byte) 35);
		try {
			Send.writer().writeByte(action);
			// The three fields take 1, 2 and 8 bytes, so the payload is always 11 bytes.
			Send.writer().writeShort(roomID);
			Send.writer().writeLong(tableID);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onKick(String name) {
		Packet Send;
		Send = new Packet((byte) 41);
		try {
			Send.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onUpdateRoom() {
		Packet Send;
		Send = new Packet((byte) 44);
		// Command 44 has an empty payload, so the frame is the three header bytes alone.
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * A short 0 precedes the password string.
	 */
	public static void onSetTblPass(String pass) {
		Packet Send;
		Send = new Packet((byte) 66);
		try {
			Send.writer().writeShort(0);
			Send.writer().writeUTF(pass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onSendMsgChat(String mTxtChat) {
		Packet Send;
		Send = new Packet((byte) 24);
		try {
			Send.writer().writeShort(1);
			// writeUTF rejects text that encodes to more than 65535 bytes with an IOException.
			// That is caught here, and the packet then goes out with only the short 1.
			Send.writer().writeUTF(mTxtChat);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * The payload is the single byte 1.
	 */
	public static void onSendPingPong() {
		Packet Send;
		Send = new Packet((byte) 46);
		try {
			// The session's own keep-alive uses the same command with an empty payload, and the
			// send log skips both because it filters on command 46.
			Send.writer().writeByte(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onGetInboxMessage() {
		Packet Send;
		Send = new Packet((byte) 51);
		// No payload, so the frame is three bytes.
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onDelMessage(int id) {
		Packet Send;
		Send = new Packet((byte) 53);
		try {
			// The id is a four-byte int, the same as in onReadMessage with command 54.
			Send.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onReadMessage(int id) {
		Packet Send;
		Send = new Packet((byte) 54);
		try {
			Send.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onSendGameID(byte gameID) {
		Packet Send;
		Send = new Packet((byte) 8);
		try {
			// gameID is already a byte, so it goes out unchanged.
			Send.writer().writeByte(gameID);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * Command 59 is also sent by onCuocXT (int then long) and onSendCuocBC (long only). The
	 * payload shape depends on which of these is called, not on the command byte.
	 */
	public static void onSendMoneyCuoc(int money, long moneyCuoc) {
		Packet Send;
		Send = new Packet((byte) 59);
		try {
			// money keeps its low 16 bits, so 70000 would go out as 4464. onCuocXT sends a full
			// int in the same position.
			Send.writer().writeShort((short) money);
			Send.writer().writeLong(moneyCuoc);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	// Send<-60,
	public static void onAccepFollow() {
		Packet Send;
		Send = new Packet((byte) 60);
		try {
			// Command 60 carries only the short 1.
			Send.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onChangeRuleTbl() {
		Packet Send;
		Send = new Packet((byte) 68);
		// No payload; the command byte alone is the request.
		NetworkSession.GI().sendMessage(Send);
	}

	/**
	 * A bare command with no payload and no error handling.
	 */
	public static void sendKey() {
		NetworkSession.GI().sendMessage(new Packet((byte) -27));
	}

	/**
	 * Here the sending happens inside the try, so a write failure sends nothing. In
	 * onSendMoneyCuoc the partly written message would still be sent.
	 */
	public static void onCuocXT(int cuoc, long money) {
		Packet Send;
		Send = new Packet((byte) 59);
		try {
			// Here the first field is a four-byte int, where onSendMoneyCuoc writes a two-byte
			// short under the same command.
			Send.writer().writeInt(cuoc);
			Send.writer().writeLong(money);
			NetworkSession.GI().sendMessage(Send);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void onGetInfoTable() {
		try {
			// Empty payload; the catch only covers failures in building the packet, since
			// sendMessage already hides its own.
			Packet s = new Packet((byte) -100);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onGetInfoGift() {
		try {
			Packet s = new Packet((byte) -58);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onSendGift(int tableID, long money) {
		try {
			Packet s = new Packet((byte) -57);
			// tableID is a full int here, while onJoinTable sends a table id as a short.
			s.writer().writeInt(tableID);
			s.writer().writeLong(money);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onSendGetMoney(long money) {
		try {
			Packet s = new Packet((byte) -97);
			// An 8-byte amount is the only field.
			s.writer().writeLong(money);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onFlipCard(byte id) {
		try {
			Packet s = new Packet((byte) -94);
			// id goes out as one byte.
			s.writer().writeByte(id);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onUpdateVersionNew(byte ver) {
		try {
			Packet s = new Packet((byte) -93);
			// ver is the only field, the same payload that onGetMessageUpdateVersionNew builds
			// without sending.
			s.writer().writeByte(ver);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns null if building the message throws, so callers must check for null before use.
	 */
	public static Packet onGetMessageUpdateVersionNew(byte ver) {
		Packet s = null;
		try {
			s = new Packet((byte) -93);
			// The packet is left unsent so the caller can pass it to connect.
			s.writer().writeByte(ver);
		} catch (Exception e) {
		}
		return s;
	}

	public static void onIntroduceFriend(byte ver) {
		try {
			// Same shape as onIntroduceFriend's unsent twin below: command -118 and one byte.
			Packet s = new Packet((byte) -118);
			s.writer().writeByte(ver);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * As with onGetMessageUpdateVersionNew, the result is null when construction fails.
	 */
	public static Packet onGetMessageIntroduceFriend(byte ver) {
		Packet s = null;
		try {
			s = new Packet((byte) -118);
			s.writer().writeByte(ver);
		} catch (Exception e) {
		}
		return s;
	}

	/**
	 * Same list layout as onFireCardTL but with no leading short.
	 */
	public static void onFinalLorsaVo(int arr[]) {
		Packet Send;
		Send = new Packet((byte) -91);
		try {
			// An empty arr sends only the int 0, a four-byte payload.
			int length2 = arr.length;
			byte[] arrByte2 = new byte[length2];
			for (int i = 0; i < length2; i++) {
				arrByte2[i] = (byte) arr[i];
			}
			Send.writer().writeInt(length2);
			Send.writer().write(arrByte2, 0, length2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onSendCuocBC(long money) {
		try {
			Packet s = new Packet((byte) 59);
			// The amount alone, 8 bytes, under the command shared with onSendMoneyCuoc and
			// onCuocXT.
			s.writer().writeLong(money);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onFlip3Cay() {
		try {
			// Bare command with no payload.
			Packet s = new Packet((byte) -86);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	// CMD: <--84
	public static void onAddMoney(long money) {
		try {
			Packet s = new Packet((byte) -84);
			// The amount is a full 8-byte long.
			s.writer().writeLong(money);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onChangeName(String nickName) {
		Packet Send;
		Send = new Packet((byte) -80);
		try {
			// A nickname that encodes to more than 65535 bytes makes writeUTF throw, which is
			// printed, and an empty payload is then sent.
			Send.writer().writeUTF(nickName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(Send);
	}

	public static void onUpdateAvata(int id) {
		Packet send = new Packet((byte) -78);
		try {
			// The avatar id is a four-byte int.
			send.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(send);
	}

	/**
	 * The int 100 leads the payload, ahead of the account fields.
	 */
	public static void onRegister(String username, String pass, String device, boolean isDialog, String phone) {
		Packet send1 = new Packet((byte) -77);
		try {
			send1.writer().writeInt(100);
			send1.writer().writeUTF(username);
			send1.writer().writeUTF(pass);
			send1.writer().writeUTF(device);
			// writeBoolean writes one byte, 1 for true and 0 for false.
			send1.writer().writeBoolean(isDialog);
			send1.writer().writeUTF(phone);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sent through connect, so registration can open the connection itself. A write failure
		// still sends whatever was written before it.
		NetworkSession.GI().connect(send1);
	}

	/**
	 * The fields go in a fixed order: type, username, pass, Tintunong.version, the single byte
	 * 100, device, renderer, os, service, phone, lang, isDialog, dataLogin.
	 */
	public static void doLogin(String username, String pass, byte type, String device, String renderer, byte os,
			String service, String phone, String lang, boolean isDialog, String dataLogin) {
		// Reset before the login message is built, so avatar state from an earlier session does
		// not carry over.
		GameManager.gI().isUpdate_Avatar = false;
		Packet send1 = new Packet((byte) -82);
		try {
			// write(int) emits only the low 8 bits, so type and os each take one byte, like
			// writeByte would.
			send1.writer().write(type);
			send1.writer().writeUTF(username);
			send1.writer().writeUTF(pass);
			// The client version string sits between the password and the fixed byte 100, so the
			// receiver must read it in that position.
			send1.writer().writeUTF(Tintunong.version);
			send1.writer().write(100);

			send1.writer().writeUTF(device);
			send1.writer().writeUTF(renderer);
			// Like type, os takes one byte.
			send1.writer().write(os);
			send1.writer().writeUTF(service);
			// A null phone is sent as an empty string so the field is still written and lang,
			// isDialog and dataLogin keep their positions.
			if (phone != null)
				send1.writer().writeUTF(phone);
			else {
				send1.writer().writeUTF("");
			}
			send1.writer().writeUTF(lang);
			send1.writer().writeBoolean(isDialog);
			// A null lang or dataLogin throws NullPointerException out of doLogin before connect
			// runs, so nothing is sent and no credentials are stored.
			send1.writer().writeUTF(dataLogin);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().connect(send1);
		// Credentials are kept only after connect has been called and only when type is not 1.
		// onLogOut and onGetProfile later send the username stored here.
		if (type != 1) {
			GameManager.gI().username = username;
			GameManager.gI().pass = pass;
		}
	}

	public static void onChipToXu(long mChip) {
		Packet send = new Packet((byte) -67);
		try {
			// The chip amount is the only field, 8 bytes.
			send.writer().writeLong(mChip);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(send);
	}

	public static void onChangeBetMoney(long level) {
		try {
			Packet s = new Packet((byte) -68);
			// The send is inside the try, so a write failure sends nothing.
			s.writer().writeLong(level);
			NetworkSession.GI().sendMessage(s);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void onTranferMoney(long m, long x) {
		Packet send = new Packet((byte) -72);
		try {
			// m then x, 8 bytes each. onConfirmTranfer sends the same two-long shape under command
			// -76.
			send.writer().writeLong(m);
			send.writer().writeLong(x);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(send);
	}

	public static void onJoinTablePlay(int tablePlay) {
		Packet send = new Packet((byte) -65);
		try {
			// tablePlay keeps its low 16 bits.
			send.writer().writeShort((short) tablePlay);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(send);
	}

	public static void send_data_inapp(String pack, String data) {
		Packet send = new Packet((byte) -64);
		try {
			// pack is written before data, both length-prefixed.
			send.writer().writeUTF(pack);
			send.writer().writeUTF(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(send);
	}

	public static void baoxam(int mBao) {
		try {
			Packet s;
			s = new Packet((byte) -56);
			// writeByte keeps the low 8 bits of mBao.
			s.writer().writeByte(mBao);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onGetTopGame(int type) {
		Packet send = new Packet((byte) -71);
		try {
			// type keeps its low 8 bits.
			send.writer().writeByte(type);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(send);
	}

	/**
	 * language goes as a four-byte int, while sendLanguage sends it as one byte.
	 */
	public static void onLoginfirst(String username, String pass, byte type, String phoneNumberID, int language) {
		Packet send = new Packet((byte) 13);
		try {
			send.writer().writeUTF(username);
			send.writer().writeUTF(pass);
			send.writer().writeByte(type);
			send.writer().writeUTF(phoneNumberID);
			send.writer().writeInt(language);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkSession.GI().sendMessage(send);
	}

	public static void onjoinSysaRio(int index) {
		try {
			Packet s = new Packet((byte) -45);
			// index goes as a four-byte int, unlike most selectors here, which are one byte.
			s.writer().writeInt(index);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onExitSysaRio() {
		try {
			Packet s = new Packet((byte) -41);
			// Exit takes no payload.
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCuocSysaRio(byte method, long money) {
		try {
			Packet s = new Packet((byte) -47);
			// method takes one byte and the amount 8, a nine-byte payload.
			s.writer().writeByte(method);
			s.writer().writeLong(money);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onXemLSSysaRio(int type) {
		try {
			Packet s = new Packet((byte) -39);
			// type is a four-byte int.
			s.writer().writeInt(type);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onLSGD() {
		try {
			// No payload. Command -75 differs from onGetLSGD, which sends 92.
			Packet s = new Packet((byte) -75);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onConfirmTranfer(long mMon, long mId) {
		try {
			Packet s = new Packet((byte) -76);
			// The amount is written before the id, both as 8-byte longs.
			s.writer().writeLong(mMon);
			s.writer().writeLong(mId);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onHistoryTranfer() {
		try {
			Packet s = new Packet((byte) -73);
			// Bare command -73.
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onHuyDoiThuong(String mMaNap) {
		try {
			Packet s = new Packet((byte) 39);
			// The code string is the only field.
			s.writer().writeUTF(mMaNap);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCuocMiniPoker(byte cmd) {
		try {
			Packet s = new Packet((byte) 10);
			// cmd is the single payload byte of command 10.
			s.writer().writeByte(cmd);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onJoinMinipoker() {
		try {
			// Commands 11, 18 and 23 each go out with no payload.
			Packet s = new Packet((byte) 11);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onLSMiniPoker() {
		try {
			Packet s = new Packet((byte) 18);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onBXHMiniPoker() {
		try {
			Packet s = new Packet((byte) 23);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The string is written before the amount.
	 */
	public static void requestCuocbien(String s, long idMoney) {
		try {
			Packet m = new Packet((byte) 56);
			m.writer().writeUTF(s);
			m.writer().writeLong(idMoney);
			NetworkSession.GI().sendMessage(m);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When b is false, only the boolean is sent. When b is true, the amount comes before the name,
	 * the reverse of the order in requestCuocbien.
	 */
	public static void confirmCuocbien(boolean b, String name, long idMoney) {
		try {
			Packet m = new Packet((byte) 42);
			m.writer().writeBoolean(b);
			if (b == true) {
				m.writer().writeLong(idMoney);
				m.writer().writeUTF(name);
			}
			NetworkSession.GI().sendMessage(m);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void vaoGabacay() {
		try {
			// No payload.
			Packet m = new Packet((byte) 43);
			NetworkSession.GI().sendMessage(m);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onDoiSDT(String SDT) {
		try {
			Packet s = new Packet((byte) 76);
			// The phone string is the whole payload.
			s.writer().writeUTF(SDT);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onQuayVongQuay() {
		try {
			// Bare command 81.
			Packet s = new Packet((byte) 81);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void onNapDT(int menhgia, String mseri) {
		try {
			Packet s = new Packet((byte) 75);
			// The denomination is a four-byte int, followed by the serial string.
			s.writer().writeInt(menhgia);
			s.writer().writeUTF(mseri);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One byte for linde, one for baoLoiNhuan, one with the list length, then each entry. The
	 * length byte holds only counts up to 127 as positive values.
	 */
	public static void onCuocSlot(int linde, byte baoLoiNhuan, byte[] listMoney) {
		try {
			Packet s = new Packet((byte) 102);
			s.writer().writeByte(linde);
			s.writer().writeByte(baoLoiNhuan);
			// A null listMoney throws NullPointerException here. The catch prints it and nothing
			// is sent, because the send comes later in the same try.
			s.writer().writeByte(listMoney.length);
			for (int i = 0; i < listMoney.length; i++) {
				s.writer().writeByte(listMoney[i]);
			}
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onLSSlot(int currentWeek) {
		try {
			Packet s = new Packet((byte) 112);
			// currentWeek keeps its low 8 bits, as does typeBXH in onBXHSlot.
			s.writer().writeByte(currentWeek);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onBXHSlot(int typeBXH) {
		try {
			Packet s = new Packet((byte) 113);
			s.writer().writeByte(typeBXH);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onDatLaiBauCua() {
		try {
			// Commands 86, 87 and 88 are bare commands for the same game.
			Packet s = new Packet((byte) 86);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onGapDoiBauCua() {
		try {
			Packet s = new Packet((byte) 87);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onHuyCuocBauCua() {
		try {
			Packet s = new Packet((byte) 88);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onCuocBauCua(int index, long menhGia) {
		try {
			Packet s = new Packet((byte) 72);
			// index takes one byte and the amount 8 bytes.
			s.writer().writeByte(index);
			s.writer().writeLong(menhGia);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * Despite its name, the int parameter is written as one byte, and the message goes through
	 * connect.
	 */
	public static void onGetCaptcha(int phone) {
		try {
			Packet s = new Packet((byte) -83);
			s.writer().writeByte(phone);
			NetworkSession.GI().connect(s);
		} catch (Exception e) {
		}
	}

	public static void onSendGiftcode(String nameCode) {
		try {
			Packet s = new Packet((byte) 36);
			// A null code escapes writeUTF as NullPointerException, and the catch drops it
			// silently.
			s.writer().writeUTF(nameCode);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * lang keeps only its low 8 bits on the wire.
	 */
	public static void sendLanguage(int lang) {
		try {
			Packet s = new Packet((byte) 78);
			s.writer().writeByte(lang);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onResortLorsaVo() {
		try {
			// Bare command 84.
			Packet s = new Packet((byte) 84);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * Command 90 carries a step byte: 0 is followed by the phone number here, and 1 by the captcha
	 * in onSendCaptcha_verifySDT.
	 */
	public static void onSend_SDT_verify(String mPhone) {
		try {
			Packet s = new Packet((byte) 90);
			s.writer().writeByte(0);
			s.writer().writeUTF(mPhone);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onSendCaptcha_verifySDT(String mCaptcha) {
		try {
			Packet s = new Packet((byte) 90);
			// Step 1 marks this as the second half of the command-90 exchange.
			s.writer().writeByte(1);
			s.writer().writeUTF(mCaptcha);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * Command 50 is shared with onGetInfo_Billing; the leading string "momo" or "bank" selects the
	 * variant.
	 */
	public static void onGetMoMo() {
		try {
			Packet s = new Packet((byte) 50);
			s.writer().writeUTF("momo");
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onGetInfo_Billing() {
		try {
			Packet s = new Packet((byte) 50);
			// Same command as onGetMoMo; only the tag string differs.
			s.writer().writeUTF("bank");
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onGetBankData(String nameBank) {
		try {
			Packet s = new Packet((byte) 89);
			// The bank name is the whole payload.
			s.writer().writeUTF(nameBank);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * Command 91 starts with the "momo" tag, then the amount, phone and safe. The bank variant in
	 * onRutBank puts account number and bank name in place of phone.
	 */
	public static void onRutMomo(long MonRutFinal, String phone, String safe) {
		try {
			Packet s = new Packet((byte) 91);
			s.writer().writeUTF("momo");
			s.writer().writeLong(MonRutFinal);
			s.writer().writeUTF(phone);
			s.writer().writeUTF(safe);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * Amount, account number, bank name and safe follow the "bank" tag in this order.
	 */
	public static void onRutBank(long MonRutFinal, String NumberAccount, String Namebank, String safe) {
		try {
			Packet s = new Packet((byte) 91);
			s.writer().writeUTF("bank");
			s.writer().writeLong(MonRutFinal);
			s.writer().writeUTF(NumberAccount);
			s.writer().writeUTF(Namebank);
			// Any null string aborts the packet before it is sent, and the error is not printed.
			s.writer().writeUTF(safe);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onGetLSGD() {
		try {
			Packet s = new Packet((byte) 92);
			// Bare command 92.
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	public static void onSendChatTX(String cm) {
		try {
			Packet s = new Packet((byte) -92);
			// Command -92 carries only the chat text.
			s.writer().writeUTF(cm);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * Every command-116 message starts with an action byte. Here it is 8; onsendXocDiaDatCuoc uses
	 * 0, onExitXocDia 13, onsendGapDoi 12, onsendDatLai 14 and onsendHuyCuoc 9.
	 */
	public static void onjoinXocDia() {
		try {
			Packet s = new Packet((byte) 116);
			s.writer().writeByte(8);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
		}
	}

	/**
	 * After the action byte 0 come moneyID as one byte and then the amount as a long.
	 */
	public static void onsendXocDiaDatCuoc(byte moneyID, long money) {
		try {
			Packet s = new Packet((byte) 116);
			s.writer().writeByte(0);
			s.writer().writeByte(moneyID);
			s.writer().writeLong(money);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onExitXocDia() {
		try {
			Packet s = new Packet((byte) 116);
			// Action 13 alone, with no other fields.
			s.writer().writeByte(13);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendGapDoi() {
		try {
			Packet s = new Packet((byte) 116);
			// Action 12 of command 116; command 118 uses 12 for something else, so the action byte
			// only has meaning together with the command.
			s.writer().writeByte(12);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendDatLai() {
		try {
			Packet s = new Packet((byte) 116);
			s.writer().writeByte(14);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendHuyCuoc() {
		try {
			Packet s = new Packet((byte) 116);
			// Action 9 alone.
			s.writer().writeByte(9);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// XS sieu toc
	public static void onJoinXS() {
		try {
			Packet s = new Packet((byte) 118);
			// Command 118 also starts with an action byte. The methods below use 0, 6, 5, 11, 12,
			// 20, 21, 27, 30, 29 and 19.
			s.writer().writeByte(0);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onExitXS() {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(6);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After action 5 come typeCuoc as one byte, the number string, and IDMoney.
	 */
	public static void onCuocXS(int typeCuoc, String number, long IDMoney) {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(5);
			// typeCuoc keeps its low 8 bits.
			s.writer().writeByte(typeCuoc);
			s.writer().writeUTF(number);
			s.writer().writeLong(IDMoney);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onGetThongkeXSSieuToc() {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(11);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onGetLSKQXSSieuToc() {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(12);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onGetCurrentMoney() {
		try {
			// Command 115 has no payload.
			Packet s = new Packet((byte) 115);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onJoinXSThuong() {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(20);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After action 21 come typeCuoc, soCuoc, IDMoney, vung and ngay, in that order.
	 */
	public static void onCuocXSThuong(int typeCuoc, String soCuoc, long IDMoney, String vung, String ngay) {
		try {
			Packet s = new Packet((byte) 118);
			// Action 21 is the bet counterpart of action 5 in onCuocXS, with vung and ngay added
			// at the end.
			s.writer().writeByte(21);
			s.writer().writeByte(typeCuoc);
			s.writer().writeUTF(soCuoc);
			s.writer().writeLong(IDMoney);
			s.writer().writeUTF(vung);
			s.writer().writeUTF(ngay);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onGetLSKQXSThuong(String Miensend) {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(27);
			// The region string follows action 27.
			s.writer().writeUTF(Miensend);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onChonTinhXSThuong(String t) {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(30);
			// Same shape as onChonNgayXSThuong; only the action byte, 30 here and 29 there, tells
			// them apart.
			s.writer().writeUTF(t);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onChonNgayXSThuong(String t) {
		try {
			Packet s = new Packet((byte) 118);
			s.writer().writeByte(29);
			s.writer().writeUTF(t);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onExitXSThuong() {
		try {
			Packet s = new Packet((byte) 118);
			// Action 19 alone.
			s.writer().writeByte(19);
			NetworkSession.GI().sendMessage(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onSendSmsChangePass(String numberPhone, String mss, String contentX) {
	}

}
