precision mediump float;
uniform sampler2D inputImageTexture;
varying vec2 vTextureCoord;

void main() {
    gl_FragColor = texture2D(inputImageTexture, vTextureCoord);
}
