package com.tencent.weworklocal.device;

/**
 * Stand-in for the phone's camera and microphone, which can't be had here: it keeps whether each
 * is open or on and which way the camera faces, so that the code driving them runs. No picture or
 * sound is taken.
 */
public class Devices {

    public static class Camera {
        private boolean open;
        private boolean front = true;

        public synchronized void open() {
            open = true;
        }

        public synchronized void close() {
            open = false;
        }

        public synchronized boolean isOpen() {
            return open;
        }

        public synchronized boolean isFront() {
            return front;
        }

        public synchronized void setFront(boolean front) {
            this.front = front;
        }
    }

    public static class Microphone {
        private boolean on;

        public synchronized boolean isOn() {
            return on;
        }

        public synchronized void setOn(boolean on) {
            this.on = on;
        }
    }

    public static final Camera CAMERA = new Camera();
    public static final Microphone MICROPHONE = new Microphone();
}
