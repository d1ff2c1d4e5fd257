/*
 * Turns each ProgressCallback event into a new AdLoadRecord and sends it through
 * AdTask.instance.reporter.channel, carrying the event's numbers in the record's fields.
 */
package app.download.core;

public class EventReporter implements ProgressCallback {

    @Override
    public void onRangeChanged(int min, int max) {
        AdLoadRecord record = new AdLoadRecord(StringHelper.getString(""));
        // The lower bound goes into retryCount and the upper bound into ecpm, both unchanged.
        record.retryCount = min;
        record.ecpm = max;
        AdTask.instance.reporter.channel.send(record);
    }

    @Override
    public void onStateChanged(int min) {
        AdLoadRecord record = new AdLoadRecord(StringHelper.getString(""));
        record.retryCount = min;
        AdTask.instance.reporter.channel.send(record);
    }

    @Override
    public void onIndexChanged(int index) {
        // As in onStateChanged, the index travels in retryCount.
        AdLoadRecord record = new AdLoadRecord(StringHelper.getString(""));
        record.retryCount = index;
        AdTask.instance.reporter.channel.send(record);
    }
}
