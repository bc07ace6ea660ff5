/*
 * Compiles and links one shader program that draws a texture onto a quad. The ProgramType picks
 * the fragment shader and texture target: a sampler2D for ordinary 2D textures, or a
 * samplerExternalOES for external textures such as those a SurfaceTexture fills. Attribute and
 * uniform locations are looked up once in the constructor and reused on each draw. Every method
 * issues GLES20 calls, so an EGL context must be current on the calling thread.
 */
package com.daltavia.component.presention.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import java.nio.FloatBuffer;

/**
 * The shader program that draws a texture onto a quad.
 */
public class Texture2dProgram {

    public enum ProgramType { TEXTURE_2D, TEXTURE_EXT }

    /**
     * Positions pass through unchanged. Only the texture coordinate is transformed by uTexMatrix,
     * and its xy goes to the fragment shader; with an identity matrix, (1, 1) stays (1, 1).
     */
    private static final String VERTEX =
            "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";

    private static final String FRAGMENT_2D =
            "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() { gl_FragColor = texture2D(sTexture, vTextureCoord); }\n";

    /**
     * The extension directive comes before any other statement, as GLSL requires, and
     * samplerExternalOES cannot be used without it.
     */
    private static final String FRAGMENT_EXT =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() { gl_FragColor = texture2D(sTexture, vTextureCoord); }\n";

    private final int textureTarget;
    private int program;
    private final int positionLocation;
    private final int textureCoordLocation;
    private final int texMatrixLocation;

    public Texture2dProgram(ProgramType type) {
        textureTarget = type == ProgramType.TEXTURE_EXT ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        program = createProgram(VERTEX, type == ProgramType.TEXTURE_EXT ? FRAGMENT_EXT : FRAGMENT_2D);
        // Locations are valid only after linking, which createProgram has done. A name that is not
        // active in the linked program yields -1.
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix");
    }

    /** A new texture of this program's kind, with linear filtering and edge clamping. */
    public int createTextureObject() {
        int[] textures = new int[1];
        // Generates one texture name, binds it to this program's target and sets filtering and
        // wrapping; the texture is left bound afterwards.
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(textureTarget, textures[0]);
        // Non-mipmap filtering and clamp-to-edge wrapping also suit external textures, which
        // accept nothing else.
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /** Draws [textureId] over the quad given by vertices and texture coordinates (2 floats each). */
    public void draw(float[] texMatrix, FloatBuffer vertices, FloatBuffer texCoords, int vertexCount, int textureId) {
        GLES20.glUseProgram(program);
        // sTexture is never assigned, so it keeps its default value 0 and samples unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionLocation);
        // Each vertex has 2 floats, so the stride is 2 * 4 = 8 bytes. Each buffer is read from its
        // current position.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        // With 4 vertices the strip makes two triangles, (v0, v1, v2) and (v1, v2, v3), which
        // together cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
        // Unbinding the texture and program leaves none of this draw's bindings for other GL code.
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }

    public void release() {
        // Only the program is deleted; textures from createTextureObject are not deleted here.
        GLES20.glDeleteProgram(program);
        program = -1;
    }

    /**
     * The vertex and fragment shaders are compiled separately and linked into one program id,
     * which the constructor keeps.
     */
    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
