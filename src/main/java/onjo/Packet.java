/*
 * Carries one command byte with a payload stream. Senders use the writing constructor, fill
 * writer(), and NetworkSession frames the result with toByteArray. The reader thread builds a
 * packet from received bytes, and handlers parse it through reader(). Which stream exists depends
 * on the constructor, so writer() returns null on a received packet and reader() returns null on
 * an outgoing one.
 */
package onjo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A command byte plus a payload that is either being written (public constructor) or read
 * (package-private one); the no-argument form has neither stream, so getData throws on it.
 */
public class Packet {
	public byte command;
	private ByteArrayOutputStream os = null;
	private DataOutputStream dos = null;
	private ByteArrayInputStream is = null;
	private DataInputStream dis = null;


	public Packet(byte commandId) {
		this.command = commandId;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	public byte[] getData() {
		// Returns the raw payload written so far, with no command or length.
		return os.toByteArray();
	}

	Packet(byte commandId, byte[] data) {
		this.command = commandId;
		is = new ByteArrayInputStream(data);
		dis = new DataInputStream(is);
	}

	public Packet() {

	}

	public DataInputStream reader() {
		return dis;
	}

	public DataOutputStream writer() {
		return dos;
	}

	public void cleanup() {
		try {
			// Either stream may be null depending on the constructor, hence the separate checks.
			if (dis != null) {
				dis.close();
			}
			if (dos != null) {
				dos.close();
			}
		} catch (IOException e) {
			// Unreachable
		}
	}
	
	public byte[] toByteArray() {
		byte[] sendData = null;
		try {
			byte[] array = null;
			int length = 0;
			if (dos != null) {
				dos.flush();
				// The payload is copied before dos is closed. Closing does not empty os, so a
				// later call yields the same frame, which lets one packet be sent more than once.
				array = os.toByteArray();
				length = array.length;
				dos.close();
			}
			
			// Frame is the command byte, a two-byte big-endian length, then the payload; command 5
			// with 3 payload bytes gives 6 bytes starting 05 00 03. A read-mode message frames
			// with length 0, and the length field holds at most 65535.
			ByteArrayOutputStream bos =  new ByteArrayOutputStream(3 + length);
			DataOutputStream os = new DataOutputStream(bos);
			os.writeByte(command);
			os.writeShort(length);
			// An empty payload produces only the three header bytes.
			if (length > 0) {
				os.write(array);
			}
			sendData = bos.toByteArray();
			os.close();
		} catch (IOException e) {
			// Unreachable
		}
		return sendData;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		} else {
			Packet msg = (Packet) obj;
			// Only the command is compared; payloads are ignored.
			if (command != msg.command) {
				return false;
			}
			return true;
		}
	}
	
	
}
