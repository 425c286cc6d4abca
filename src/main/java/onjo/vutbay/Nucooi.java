/*
 * Encrypts or decrypts a whole file with AES, taking the key as a string and reading the full
 * input into memory before writing the result. Each public encrypt/decrypt pair passes the
 * matching Cipher mode to a doCrypto overload, one for libGDX FileHandle and one for java.io.File.
 * Checked cipher and IO failures are rethrown as EncryptException.
 */
package onjo.vutbay;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import xoso.xosothuong.mycalendar.EncryptException;

public class Nucooi {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES";

    public static void encrypt(String key, FileHandle inputFile, FileHandle outputFile)
            throws EncryptException {
        doCrypto(Cipher.ENCRYPT_MODE, key, inputFile, outputFile);
    }

    public static void decrypt(String key, FileHandle inputFile, FileHandle outputFile)
            throws EncryptException {
        doCrypto(Cipher.DECRYPT_MODE, key, inputFile, outputFile);
    }

    private static void doCrypto(int cipherMode, String key, FileHandle inputFile, FileHandle outputFile)
            throws EncryptException {
        try {
            // The key bytes come from the platform default charset, and AES takes only 16, 24 or
            // 32 byte keys, so any other length makes init throw InvalidKeyException, which is
            // rethrown below.
            Key secretKey = new SecretKeySpec(key.getBytes(), ALGORITHM);
            // A bare "AES" transformation leaves the mode and padding to the provider's defaults.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(cipherMode, secretKey);

            byte[] inputBytes = inputFile.readBytes();
            // doFinal processes the whole buffer in one call, so decrypting bytes that were not
            // made with the same key usually fails with BadPaddingException.
            byte[] outputBytes = cipher.doFinal(inputBytes);
            // Passing false overwrites outputFile rather than appending to it.
            outputFile.writeBytes(outputBytes,false);

        } catch (NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException ex) {
            throw new EncryptException("Error encrypting/decrypting file", ex);
        }
    }

    public static void encrypt(String key, File inputFile, File outputFile)
            throws EncryptException {
        doCrypto(Cipher.ENCRYPT_MODE, key, inputFile, outputFile);
    }

    public static void decrypt(String key, File inputFile, File outputFile)
            throws EncryptException {
        doCrypto(Cipher.DECRYPT_MODE, key, inputFile, outputFile);
    }

    private static void doCrypto(int cipherMode, String key, File inputFile, File outputFile)
            throws EncryptException {
        try {
            Key secretKey = new SecretKeySpec(key.getBytes(), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(cipherMode, secretKey);

            FileInputStream inputStream = new FileInputStream(inputFile);
            // The buffer size is the file length cast to int, so the whole file must fit in one
            // array.
            byte[] inputBytes = new byte[(int) inputFile.length()];
            inputStream.read(inputBytes);

            byte[] outputBytes = cipher.doFinal(inputBytes);

            FileOutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(outputBytes);

            inputStream.close();
            outputStream.close();

        } catch (NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | IOException ex) {
            // This overload also catches IOException because it uses java.io streams directly.
            throw new EncryptException("Error encrypting/decrypting file", ex);
        }
    }

}
