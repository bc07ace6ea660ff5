precision mediump float;
uniform sampler2D inputImageTexture;
uniform float level;
varying vec2 vTextureCoord;

void main() {
    vec4 color = texture2D(inputImageTexture, vTextureCoord);
    vec3 whitened = log(color.rgb * (level * 4.0) + 1.0) / log(level * 4.0 + 1.0);
    gl_FragColor = vec4(level > 0.0 ? whitened : color.rgb, color.a);
}
