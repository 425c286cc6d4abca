/*
 * Dispatches incoming packets to the static Koloira listener. Command 73 is forwarded without
 * reading. For every other command a leading byte is read as the game id, stored in the static
 * ID_SLOT, and used to choose between the SLOT and SLOT_THANTAI sets of callbacks, then cmd picks
 * the callback. The listener must be set through setListenner before packets or a disconnect
 * arrive. Unknown games or commands are ignored, and any exception is printed and swallowed.
 */
package brasazo;

import onjo.MessageHandler;
import onjo.ServiceException;
import onjo.Koloira;
import onjo.Packet;

public class SlotHandler extends MessageHandler {

    private static SlotHandler instance;
    private static Koloira listenner;
    public static final int SLOT = 1;
    public static final int SLOT_THANTAI = 2;
    public static int ID_SLOT;

    @Override
    protected void serviceMessage(Packet message, int cmd) throws ServiceException {
        try {
            if(cmd == 73) {
                listenner.onUpdateSlot(message);
                return;
            }
            // the first byte tells which slot game the packet belongs to
            byte game = message.reader().readByte();
            // This is stored even when the id matches neither constant, so ID_SLOT always holds
            // the last id read.
            ID_SLOT = game;
            if(game == SLOT) {
                switch (cmd) {
                    case 102:
                        listenner.onCuocSlot(message);
                        break;
                    case 103:
                        listenner.onPutSlot(message);
                        break;
                    case 113:
                        listenner.onBXHSlot(message);
                        break;
                    case 112:
                        listenner.onLichSuSlot(message);
                        break;
                }
            } else if(game == SLOT_THANTAI) {
                switch (cmd) {
                    case 102:
                        listenner.onCuocSlotThanTai(message);
                        break;
                    case 103:
                        listenner.onPutSlotThanTai(message);
                        break;
                    case 113:
                        listenner.onBXHSlotThanTai(message);
                        break;
                    case 112:
                        listenner.onLichSuSlotThanTai(message);
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDisconnected() {
        listenner.onDisConnect();
    }

    /**
     * Lazily created on first call and then the same instance is returned.
     */
    public static SlotHandler getInstance() {
        if(instance == null) {
            instance = new SlotHandler();
        }
        return instance;
    }

    /**
     * Static, so the one listener receives the callbacks of every SlotHandler.
     */
    public static void setListenner(Koloira listenner) {
        SlotHandler.listenner = listenner;
    }

    /**
     * Connection success and failure have no effect here, while a disconnect is forwarded to the
     * listener.
     */
    @Override
    public void onConnectOk() {
    }

    @Override
    public void onConnectionFail() {
    }

}
