/*
 * Recolors each pixel of an external OES texture as a blend of two RGB colors, weighted by the
 * pixel's average brightness. Colors are set directly or from a float intensity scaled over
 * 0..0xFFFFFF. onProgramCreated looks up the two uniform locations and onDraw uploads both colors
 * each frame, so it must run first. onDestroy resets the locations to -1.
 */
package unnamed;

import android.graphics.Color;
import android.opengl.GLES20;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * An implementation of {@link GlFilter} that replaces all colors in the image with two configurable colors.
 */
public class DuotoneFilter extends GlFilter implements TintParams {

	/**
	 * Defaults are opaque magenta for dark pixels and opaque yellow for bright ones.
	 */
	public int firstColor = 0xFFFF00FF;
	public int secondColor = 0xFFFFFF00;
	/**
	 * -1 marks a uniform location not yet looked up for the current program.
	 */
	public int firstLocation = -1;
	public int secondLocation = -1;

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.firstLocation = -1;
		this.secondLocation = -1;
	}

	@Override
	public void setSecondIntensity(float intensity) {
		// Intensity is scaled over 16777215 (0xFFFFFF) and truncated; 0.5 gives 8388607 =
		// 0x7FFFFF, so red is 0x7F while green and blue are 0xFF.
		setSecondColor((int) (intensity * 16777215f));
	}

	public void setSecondColor(@ColorInt int color) {
		// Color.rgb rebuilds the value with alpha forced to 0xFF, so any alpha the caller passed
		// is dropped.
		secondColor = Color
				.rgb(Color.red(color), Color.green(color), Color.blue(color));
	}

	@Override
	public void setFirstIntensity(float intensity) {
		setFirstColor((int) (intensity * 16777215f));
	}

	public void setFirstColor(@ColorInt int color) {
		this.firstColor = Color
				.rgb(Color.red(color), Color.green(color), Color.blue(color));
	}

	@Override
	public void onProgramCreated(int programHandle) {
		super.onProgramCreated(programHandle);
		this.firstLocation = GLES20.glGetUniformLocation(programHandle, "first");
		GlUtils.checkLocation(this.firstLocation, "first");
		this.secondLocation = GLES20.glGetUniformLocation(programHandle, "second");
		GlUtils.checkLocation(this.secondLocation, "second");
	}

	@Override
	public void onDraw(final long timestampUs, @NonNull final float[] transformMatrix) {
		super.onDraw(timestampUs, transformMatrix);

		// Each 0..255 channel is divided by 255 to match the shader's 0..1 vec3 range.
		float[] first = new float[] { Color.red(this.firstColor) / 255f, Color.green(this.firstColor) / 255f, Color.blue
				(this.firstColor) / 255f };
		float[] second = new float[] { Color.red(this.secondColor) / 255f, Color.green(this.secondColor) / 255f, Color
				.blue(this.secondColor) / 255f };

		GLES20.glUniform3fv(this.firstLocation, 1, first, 0);
		GlUtils.checkGlError("glUniform3fv");
		GLES20.glUniform3fv(this.secondLocation, 1, second, 0);
		GlUtils.checkGlError("glUniform3fv");
	}

	@NonNull
	@Override
	public String getFragmentShader() {
		// Energy is the mean of r, g and b: a black pixel (energy 0) becomes first, a white pixel
		// (energy 1) becomes second, and the source alpha is kept.
		return "#extension GL_OES_EGL_image_external : require\n"
				+ "precision mediump float;\n"
				+ "uniform samplerExternalOES sTexture;\n"
				+ "uniform vec3 first;\n"
				+ "uniform vec3 second;\n"
				+ "varying vec2 vTextureCoord;\n"
				+ "void main() {\n"
				+ "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
				+ "  float energy = (color.r + color.g + color.b) * 0.3333;\n"
				+ "  vec3 new_color = (1.0 - energy) * first + energy * second;\n"
				+ "  gl_FragColor = vec4(new_color.rgb, color.a);\n"
				+ "}\n";
	}

	@ColorInt
	public int getFirstColor() {
		return this.firstColor;
	}

	@ColorInt
	public int getSecondColor() {
		return this.secondColor;
	}

	/**
	 * Returns the intensity of the second color.
	 *
	 * @return The intensity.
	 */
	@Override
	public float getSecondIntensity() {
		int color = getSecondColor();
		int alpha = 0;
		// Alpha 0 leaves only the 24 RGB bits, so dividing by 16777215 maps back into 0..1, the
		// inverse of setSecondIntensity apart from truncation; 0x7FFFFF gives about 0.5.
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)) / 16777215f;
	}

	@Override
	public float getFirstIntensity() {
		int color = getFirstColor();
		int alpha = 0;
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)) / 16777215f;
	}
}
