/*
 * Singleton message handler that decodes two server message types for card play and passes them,
 * plus disconnects, to one static Koloira listener. setListenner must be called before messages
 * arrive, since each callback goes straight to that static field.
 */
package onjo;

public class CardMessageHandler extends MessageHandler {
    private static CardMessageHandler instance;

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
    protected void serviceMessage(Packet cmd1, int messageId) throws ServiceException {
        switch (messageId) {
            case 4: {
                try {
                    // A type of -1 ends here with onFireCardFail. Otherwise the fields follow in
                    // this order: receiver, card count, card bytes, sender.
                    int firecardType = cmd1.reader().readInt();
                    if (firecardType == -1) {
                        listenner.onFireCardFail();
                        return;
                    }

                    String receiver = cmd1.reader().readUTF();
                    int length = cmd1.reader().readInt();

                    byte[] listCard = new byte[length];
                    cmd1.reader().read(listCard, 0, length);

                    int[] listCardint = new int[length];

                    for (int j = 0; j < listCard.length; j++) {
                        // Each byte widens with its sign, so values above 127 on the wire arrive
                        // as negative ints.
                        listCardint[j] = listCard[j];
                    }
                    String sender = cmd1.reader().readUTF();

                    listenner.onFireCard(receiver, sender, listCardint);

                } catch (Exception e) {
                }

                // A read failure is caught inside the try, so the listener gets no call and the
                // switch just breaks.
                break;
            }

            case 48: {

                try {
                    String rev = cmd1.reader().readUTF();
                    String nick = cmd1.reader().readUTF();
                    listenner.onNickSkip(rev, nick);

                } catch (Exception e) {
                }


                break;
            }
            default:
                break;
        }

    }


    public static CardMessageHandler getInstance() {
        if (instance == null) {
            instance = new CardMessageHandler();
        }
        return instance;
    }

    public static void setListenner(Koloira listenner) {
        CardMessageHandler.listenner = listenner;
    }

}
