// Stand-in for co.gofynd.gravityview.GravityView (the library is not served): shows a drawable
// in an ImageView and shifts it as the gyroscope reports the device turning.
package co.gofynd.gravityview

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.ImageView

class GravityView private constructor(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val gyroscope: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    private var image: ImageView? = null

    fun setImage(imageView: ImageView, drawable: Int): GravityView {
        image = imageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(drawable)
        return this
    }

    fun center(): GravityView {
        image?.scrollTo(0, 0)
        return this
    }

    fun deviceSupported(): Boolean = gyroscope != null

    fun registerListener() {
        gyroscope?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun unRegisterListener() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val view = image ?: return
        val limit = view.width / 10
        val x = (view.scrollX + event.values[1] * 20).toInt().coerceIn(-limit, limit)
        val y = (view.scrollY + event.values[0] * 20).toInt().coerceIn(-limit, limit)
        view.scrollTo(x, y)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = GravityView(context)
    }
}
