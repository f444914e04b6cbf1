/*
 * Builds the detector chain back to front so each successor exists before setNext. Queries then
 * run bluetooth, wired headset, speaker, and finally unknown.
 */
package app.audioroute;

public class AudioRouteFactory {

	public AudioRouteDetector createRouteChain() {
		final UnknownRouteDetector unknown = new UnknownRouteDetector();
		final SpeakerRouteDetector speaker = new SpeakerRouteDetector();
		speaker.setNext(unknown);
		final WiredHeadsetRouteDetector headset = new WiredHeadsetRouteDetector();
		headset.setNext(speaker);
		final BluetoothRouteDetector bluetooth = new BluetoothRouteDetector();
		bluetooth.setNext(headset);
		return bluetooth;
	}
}
