/*
 * Holds a 16-bit sample array, a stereo flag and a gain in final fields; the array is stored
 * uncopied.
 */
package unnamed;

public final class AudioFrame {
  public final short[] samples;
  public final boolean stereo;
  public final float gain;

  public AudioFrame(short[] samples, boolean stereo, float gain) {
    this.samples = samples;
    this.stereo = stereo;
    this.gain = gain;
  }
}
