package app.download.core;

public class ReportRunnable implements Runnable {

	public final RetryTask task;

	public ReportRunnable(RetryTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		LoadingDialogHelper2.Holder.INSTANCE.dismissDelayed();

		Logger2.info(TextDecoder.decode("") + task.success);
		if (task.presenter.isViewAttached()) {
			VipLoginPresenter.saveVipInfo(task.account, task.vipInfo, TextDecoder.decode(""));
			Logger2.info(TextDecoder.decode("") + task.success + TextDecoder.decode("")+task.presenter.view);

			((VipStateListener) this.task.presenter.view).onPaymentFinished(task.account, task.orderId, task.success);
			Logger2.info(TextDecoder.decode("") + task.success);
			PaymentState.notifyStop();
		}
	}
}
