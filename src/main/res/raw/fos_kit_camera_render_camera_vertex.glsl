attribute vec4 aPosition;
attribute vec4 aTextureCoordinate;
uniform mat4 uMVPMatrix;
uniform mat4 uStMatrix;
varying vec2 vTextureCoord;

void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uStMatrix * aTextureCoordinate).xy;
}
