/*
 * Converts a camera profile into an image config and checks its bitrate against the range that
 * config supports. It returns the same profile when the bitrate is already in range, or a new
 * profile with the bitrate clamped into it. A null input, or a ConfigException while finding the
 * range, yields null. The mapper keeps no state, so the shared INSTANCE can serve every caller.
 */
package unnamed;

import android.util.Size;

public final class CameraConfigMapper implements ConfigMapper {
    public static final CameraConfigMapper INSTANCE = new CameraConfigMapper();

    @Override
    public final Object map(Object o) {
        CameraProfiles.CameraConfig cameraConfig = (CameraProfiles.CameraConfig) o;
        int defaultFlags = MapperDefaults.flags;
        CameraProfiles.CameraConfig mappedConfig = null;
        if (cameraConfig != null) {
            ConfigBuilder.Builder configBuilder = ConfigBuilder.builder();
            configBuilder.setMediaType(cameraConfig.getMediaType());
            configBuilder.setProfile(cameraConfig.getProfile());
            Size targetResolution = new Size(cameraConfig.getWidth(), cameraConfig.getHeight());
            // The builder from ConfigBuilder.builder() is cast to ImageConfig.Builder so
            // resolution and timeSource can be set as fields; any other builder type makes this
            // cast throw ClassCastException.
            ImageConfig.Builder configBuilder2 = (ImageConfig.Builder) configBuilder;
            configBuilder2.resolution = targetResolution;
            configBuilder2.setFrameRate(cameraConfig.getFrameRate());
            configBuilder2.setBitrate(cameraConfig.getBitrate());
            configBuilder2.timeSource = TimeSource.UPTIME;
            ConfigBuilder finalConfig = configBuilder2.build();

            try {
                RangeSelector selector = RangeSelector.from(finalConfig);
                int bitrate = ((ImageConfig) finalConfig).bitrate;
                // clamp keeps an in-range value and moves an out-of-range one to the nearest
                // bound; with a range of 1000..8000, 10000 becomes 8000 and a copy of the profile
                // is created with 8000.
                int clampedBitrate = (Integer) selector.getBitrateRange().clamp(bitrate);

                // Only rebuild the profile when the bitrate falls outside the supported range
                mappedConfig = clampedBitrate != bitrate
                        ? CameraProfiles.CameraConfig.create(cameraConfig.getCodec(), cameraConfig.getMediaType(), clampedBitrate, cameraConfig.getFrameRate(), cameraConfig.getWidth(), cameraConfig.getHeight(), cameraConfig.getProfile(), cameraConfig.getBitDepth(), cameraConfig.getChromaSubsampling(), cameraConfig.getHdrFormat())
                        : cameraConfig;
            } catch (ConfigException e) {
            }
        }

        // Still null here when the input was null or the range lookup threw.
        return mappedConfig;
    }
}
