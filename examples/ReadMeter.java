/*
 * Replays a captured meter byte stream from a file through the shared CardioChekBlack instance in
 * 20-byte slices and prints every non-null result. Slices must go in file order, since the
 * instance carries a partial record from one call to the next.
 */
import com.mirilio.cardiocbeklib.BaseData;
import com.mirilio.cardiocbeklib.CardioChekBlack;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Reads the meter's bytes from the file named on the command line, hands them to the library in
 * chunks of 20 bytes, as a meter link delivers them, and prints each result that comes back.
 */
public class ReadMeter {

    public static void main(String[] args) throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(args[0]));
        for (int i = 0; i < bytes.length; i += 20) {
            // The last slice may be shorter: a 45-byte file gives slices 0–20, 20–40 and 40–45.
            BaseData data = CardioChekBlack.getInstance().parse(Arrays.copyOfRange(bytes, i, Math.min(i + 20, bytes.length)));
            if (data != null) {
                System.out.println(data);
            }
        }
    }
}
