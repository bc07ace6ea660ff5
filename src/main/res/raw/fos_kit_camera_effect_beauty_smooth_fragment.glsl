precision mediump float;
uniform sampler2D inputImageTexture;
uniform vec2 singleStepOffset;
uniform float intensity;
varying vec2 vTextureCoord;

void main() {
    vec4 center = texture2D(inputImageTexture, vTextureCoord);
    vec3 sum = center.rgb;
    sum += texture2D(inputImageTexture, vTextureCoord + vec2(singleStepOffset.x, 0.0)).rgb;
    sum += texture2D(inputImageTexture, vTextureCoord - vec2(singleStepOffset.x, 0.0)).rgb;
    sum += texture2D(inputImageTexture, vTextureCoord + vec2(0.0, singleStepOffset.y)).rgb;
    sum += texture2D(inputImageTexture, vTextureCoord - vec2(0.0, singleStepOffset.y)).rgb;
    vec3 blurred = sum / 5.0;
    gl_FragColor = vec4(mix(center.rgb, blurred, clamp(intensity, 0.0, 1.0)), center.a);
}
