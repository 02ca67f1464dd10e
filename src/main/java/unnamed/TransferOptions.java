/*
 * Immutable options for a file transfer: the file, its name, a config, retry and resume flags, and
 * a weight.
 */
package unnamed;

import java.io.File;

public final class TransferOptions {

  public final File file;
  public final String name;
  public final ToneLibrary config;
  public final boolean allowRetry;
  public final boolean resumable;
  public final float weight;

  // Bits in defaults mark the arguments that take their default value
  public TransferOptions(File file, String name, ToneLibrary config, boolean resumable, float weight, int defaults) {
    // Only bits 8, 16 and 32 are read. allowRetry has no argument and is true unless bit 8 is set.
    // Bit 16 forces resumable to true and bit 32 forces weight to 1.0, so defaults 48 gives a
    // resumable transfer with weight 1.0.
    boolean allowRetry = (defaults & 8) == 0;
    resumable = (defaults & 16) != 0 ? true : resumable;
    weight = (defaults & 32) != 0 ? 1.0F : weight;

    this.file = file;
    this.name = name;
    this.config = config;
    this.allowRetry = allowRetry;
    this.resumable = resumable;
    this.weight = weight;
  }
}
