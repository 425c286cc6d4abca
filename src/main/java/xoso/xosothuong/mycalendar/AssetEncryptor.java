/*
 * Encrypts three bundled zip assets into files under local storage, using the same key string for
 * each through Nucooi.encrypt. Any EncryptException is printed and otherwise swallowed.
 */
package xoso.xosothuong.mycalendar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import onjo.vutbay.Nucooi;

public class AssetEncryptor {
    
    public static void test(){
		
		FileHandle in1 = Gdx.files.internal("sound.zip");
		FileHandle out1 = Gdx.files.local("Doitnow/mahoa/readmix.index");
		
		FileHandle in2 = Gdx.files.internal("data.zip");
		FileHandle out2 = Gdx.files.local("Doitnow/mahoa/firtload.index");
		
		FileHandle in3 = Gdx.files.internal("slotkaraoke.zip");
		FileHandle out3 = Gdx.files.local("Doitnow/mahoa/minisecond.index");

		// One try block covers all three calls, so a failure on one file skips the files after it.
		try {
			Nucooi.encrypt("YOUR_16_CHAR_KEY", in1, out1);
			Nucooi.encrypt("YOUR_16_CHAR_KEY", in2, out2);
			Nucooi.encrypt("YOUR_16_CHAR_KEY", in3, out3);
		} catch (EncryptException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
}
