/*
 * Receives game packets and turns each command code into a call on one static Koloira listener.
 * serviceMessage reads fields from packet.reader() in a fixed order per command, so each case must
 * consume bytes in exactly the sequence they were written. The connection is a lazily built
 * singleton. The listener is static and shared, so setListenner must run before a disconnect or
 * packet arrives. Otherwise onDisconnected dereferences null, and any per-command handler ends in
 * its catch with no callback.
 */
package onjo;

public class ClientConnection extends MessageHandler {
    private static ClientConnection instance;
    /**
     * The one receiver for every callback below; replaced, not added to, by each setListenner
     * call.
     */
    private static Koloira listenner;

    @Override
    public void onConnectionFail() {

    }

    @Override
    public void onDisconnected() {
        listenner.onDisConnect();
    }

    @Override
    public void onConnectOk() {

    }

    @Override
    protected void serviceMessage(Packet packet, int cmd) throws ServiceException {
        switch (cmd) {
            case -60:
                try {
                    listenner.onPhomha(packet);
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    byte card = packet.reader().readByte();
                    // A card byte of -1 marks a failure and ends the read there. Any other value
                    // is followed by two UTF names, and the card is passed as a one-element array.
                    if (card == -1) {
                        listenner.onFireCardFail();
                    } else {
                        String userName = packet.reader().readUTF();
                        String nextUser = packet.reader().readUTF();
                        listenner.onFireCard(userName, nextUser, new int[]{card});
                    }
                } catch (Exception e) {
                }
                break;
            case 5:
                try {
                    byte card = packet.reader().readByte();
                    // Same -1 rule as command 4, but only one name follows on success.
                    if (card == -1) {
                        listenner.onGetCardNocFail();
                    } else {
                        String userName = packet.reader().readUTF();
                        listenner.onGetCardNocSuccess(userName, card);
                    }
                } catch (Exception e) {
                }
                break;
            case 6:
                try {
                    byte card = packet.reader().readByte();
                    if (card == -1) {
                        listenner.onEatCardFail();
                    } else {
                        String userName = packet.reader().readUTF();
                        String nextUser = packet.reader().readUTF();
                        listenner.onEatCardSuccess(userName, nextUser, card);
                    }
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    byte isSuccess = packet.reader().readByte();
                    // Here the leading byte is a flag, not a card: 0 means failure, any other
                    // value means a name, an int count and that many raw card bytes follow.
                    if (isSuccess == 0) {
                        listenner.onDropPhomFail();
                    } else {
                        String username = packet.reader().readUTF();
                        int size_array = packet.reader().readInt();
                        byte[] array_byte = new byte[size_array];
                        packet.reader().read(array_byte, 0, size_array);
                        int[] cards = new int[size_array];
                        for (int i = 0; i < size_array; i++) {
                            // Bytes widen with sign, so a card byte of 12 becomes 12 and -1 stays
                            // -1.
                            cards[i] = array_byte[i];
                        }

                        listenner.onDropPhomSuccess(username, cards);
                    }
                } catch (Exception e) {
                }
                break;
            case 28:
                try {
                    String idUser = packet.reader().readUTF();
                    listenner.onInfoMom(idUser);
                } catch (Exception ex) {

                }
                break;
            case 29:
                try {
                    // Field order differs from the other card commands: card first, then user
                    // name, then the second name.
                    byte cardX = packet.reader().readByte();
                    String userName = packet.reader().readUTF();
                    String momName = packet.reader().readUTF();

                    listenner.onBalanceCard(userName, momName, cardX);
                } catch (Exception ex) {

                }
                break;
            case 30:
                try {
                    // This byte must still be consumed so the reader sits on the name that
                    // follows.
                    byte choice = packet.reader().readByte();
                    String nextUser = packet.reader().readUTF();
                    listenner.onInfoU(nextUser);
                } catch (Exception ex) {

                }
                break;
            case 31:
                try {
                    String idUser = packet.reader().readUTF();
                    String nextUser = packet.reader().readUTF();

                    // Two length-prefixed lists follow, each an int count then one byte per card.
                    // For example, counts 2 and 0 yield idU of length 2 and an empty idMom.
                    int size = packet.reader().readInt();
                    int[] idU = new int[size];
                    for (int i = 0; i < size; i++) {
                        idU[i] = packet.reader().readByte();
                    }

                    int size2 = packet.reader().readInt();
                    int[] idMom = new int[size2];
                    for (int i = 0; i < size2; i++) {
                        idMom[i] = packet.reader().readByte();
                    }
                    listenner.onAttachCard(idUser, nextUser, idU, idMom);
                } catch (Exception ex) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ClientConnection getInstance() {
        if (instance == null)
            instance = new ClientConnection();
        return instance;
    }

    public static void setListenner(Koloira listenner) {
        ClientConnection.listenner = listenner;
    }
}
