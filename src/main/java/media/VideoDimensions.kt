package media

class VideoDimensions(val width: Int, val height: Int)
