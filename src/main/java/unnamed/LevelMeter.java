package unnamed;

/** Level statistics of one capture run, for the log at its end. */
public final class LevelMeter {
    public int frames;
    public int silentFrames;
    public int peak = Capture.SILENCE_DBFS;
    public double energySum;

    /** Meters one 20 ms frame of 16-bit PCM. */
    public final void feed(byte[] frame) {
        int level = Capture.dbfs(frame);
        this.frames++;
        if (level <= Capture.SILENCE_DBFS) {
            this.silentFrames++;
        }
        if (level > this.peak) {
            this.peak = level;
        }
        // Energy is summed so the mean is the level of the mean power, not a mean of decibels.
        this.energySum += Math.pow(10.0d, level / 10.0d);
    }

    /** For example "150 frames, mean -38 dBFS, peak -12 dBFS, 3 silent"; null before any frame. */
    public final String describe() {
        if (this.frames == 0) {
            return null;
        }
        int mean = (int) Math.floor(10.0d * Math.log10(this.energySum / this.frames));
        return this.frames + " frames, mean " + Math.max(Capture.SILENCE_DBFS, mean) + " dBFS, peak " + this.peak
                + " dBFS, " + this.silentFrames + " silent";
    }
}
