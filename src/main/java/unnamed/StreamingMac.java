/*
 * Declares incremental message authentication: update takes input buffers and computeMac returns
 * the tag bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface StreamingMac {
    void update(ByteBuffer input) throws GeneralSecurityException;
    byte[] computeMac() throws GeneralSecurityException;
}
