/*
 * On run, dismisses the loading dialog. Only while the presenter's view is attached does it save
 * the VIP info, pass the payment result to the view and signal the payment stop.
 */
package app.download.core;

public class ReportRunnable implements Runnable {

	public final RetryTask task;

	public ReportRunnable(RetryTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();

		Logger2.info(StringHelper.getString("") + task.success);
		if (task.presenter.isViewAttached()) {
			VipLoginPresenter.saveVipInfo(task.account, task.vipInfo, StringHelper.getString(""));
			Logger2.info(StringHelper.getString("") + task.success + StringHelper.getString("")+task.presenter.view);

			((VipStateListener) this.task.presenter.view).onPaymentFinished(task.account, task.orderId, task.success);
			Logger2.info(StringHelper.getString("") + task.success);
			PaymentState.notifyStop();
		}
	}
}
