/*
 * hasStorageSpace reports whether a descriptor directory holds fewer than 800 entries. The answer
 * is cached in FileDescriptorCounter under its lock and recounted only every 30 calls or after 30
 * seconds. isBlocked returns true unless the width or the height is a pixel size of at most 100.
 */
package unnamed;

import android.os.SystemClock;

public final class StorageLimitChecker implements BitmapAllocationPolicy {
	public final ImageLogger logger;
	
	public StorageLimitChecker() {
		this.logger = null;
	}
	
	@Override
	public final boolean hasStorageSpace() {
		ImageLogger logger = this.logger;
		FileDescriptorCounter lock = FileDescriptorCounter.INSTANCE;
		synchronized (lock) {
			// Uses post-increment, so the count before this call is tested. After a reset, the
			// 31st call sees 30 and recounts.
			int previousCount = FileDescriptorCounter.checkCount++;
			// Re-count at most every 30 calls or every 30 seconds
			boolean needsRecheck = previousCount >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000;
			if (needsRecheck) {
				FileDescriptorCounter.checkCount = 0;
				FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis();
				String[] files = FileDescriptorCounter.descriptorDir.list();
				// File.list returns null when the directory can't be read, and that case is
				// counted as zero entries.
				if (files == null) {
					files = new String[0];
				}
				FileDescriptorCounter.hasAvailable = files.length < 800;
				if (!FileDescriptorCounter.hasAvailable && logger != null && logger.getLevel() <= 5) {
					logger.log();
				}
			}
			
			return FileDescriptorCounter.hasAvailable;
		}
	}
	
	@Override
	public final boolean isBlocked(ImageSize kv) {
		// A width of 80 pixels makes this false. If neither side is a pixel size of 100 or less,
		// it is true.
		return !(kv.width instanceof SizeDimension.Pixels && ((SizeDimension.Pixels) kv.width).pixels <= 100) && !(kv.height instanceof SizeDimension.Pixels && ((SizeDimension.Pixels) kv.height).pixels <= 100);
	}
}
