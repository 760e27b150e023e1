/*
 * Works as one step of a surface pipeline. It takes a use on the edge surface and builds a
 * SurfaceOutput from the stored format, crop, rotation, mirroring and effect plus the pipeline's
 * resolution. It arranges for a task on config to run when that output closes and records the
 * output as the pipeline's current one. Finally it returns the output as an already-completed
 * future.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * A {@link ThrowingFunction} that turns a provided surface into a surface output for the pipeline.
 */
public final class SurfaceProcessorRequest implements ThrowingFunction {

	public final SurfacePipeline pipeline;
	public final SurfacePipeline.EdgeSurface config;
	public final int outputFormat;
	public final Size resolution;
	public final Rect cropRect;
	public final int rotationDegrees;
	public final boolean mirrored;
	public final CameraHandle effect;

	public SurfaceProcessorRequest(
		SurfacePipeline pipeline,
		SurfacePipeline.EdgeSurface config,
		int outputFormat,
		Size resolution,
		Rect cropRect,
		int rotationDegrees,
		boolean mirrored,
		CameraHandle effect
	) {
		this.pipeline = pipeline;
		this.config = config;
		this.outputFormat = outputFormat;
		this.resolution = resolution;
		this.cropRect = cropRect;
		this.rotationDegrees = rotationDegrees;
		this.mirrored = mirrored;
		this.effect = effect;
	}

	@Override
	public ListenableResult process(Object input) {
		Surface surface = (Surface) input;
		Objects.requireNonNull(surface);
		// Take a use of the surface; a closed surface fails the request
		try {
			// If the surface is already closed, the exception becomes a failed future instead of a
			// throw.
			config.incrementUseCount();
		} catch (SharedSurface.ClosedException e) {
			return new ImmediateFuture.Failed<>(e);
		}
		// Takes two sizes: the resolution from the pipeline's spec and this request's own
		// resolution.
		SurfaceOutput output = new SurfaceOutput(surface, outputFormat, pipeline.spec.getResolution(), resolution, cropRect,
				rotationDegrees, mirrored, effect);
		FutureAdapter.SafeFuture closeFuture = output.closeFuture;
		IndexedRunnable onCloseTask = new IndexedRunnable(config, 7);
		Executor executor = ExecutorProvider.directExecutor();
		// With a direct executor, the task runs on whichever thread completes the output's close
		// future.
		closeFuture.delegate.addListener(onCloseTask, executor);
		// Replaces any earlier output the pipeline held.
		pipeline.currentOutput = output;
		return FutureHelpers.immediateFuture(output);
	}
}
