/*
 * Runs a job in two parts: task1 on a background worker, then task2 on the Android main thread. A
 * subclass supplies both runnables and reads its inputs from whichever params array its chosen
 * constructor filled. Each instance owns a one-thread executor, so run() queues task1 and then the
 * ui() posting step in that order. The post happens only after task1's runnable has returned.
 */
package gr.brivetia.core.interfaces;

import android.os.Handler;
import android.os.Looper;

import gr.brivetia.core.objects.Address;
import gr.brivetia.core.objects.BankData;
import gr.brivetia.core.objects.Characteristics;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.objects.Offers;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.ProductOrder;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadInterface {

    private final Executor executor;
    private final Handler handler;

    // allow create objects with params
    public String[] params;
    /**
     * Each constructor fills only the array of its own type. Every other array stays null, and the
     * no-arg constructor leaves all of them null, so task code must read the one that matches how
     * the object was built.
     */
    public Product[] paramsProduct;
    public ProductOrder[] paramsProductOrder;
    public ProductCounting[] paramsProductCounting;
    public Customer[] paramsCustomer;
    public Order[] paramsOrder;
    public List<?>[] paramsList;
    public Characteristics[] paramsCharacteristics;
    public Address[] paramsAddress;
    public BankData[] paramsBankData;
    public Notifications[] paramsNotifications;
    public Offers[] paramsOffers;
    public News[] paramsNews;
    public Integer[] paramsInteger;



    // One worker per job object; it ends after ten idle seconds and is made again by the next run().
    private static ExecutorService newExecutor() {
        // A core and maximum size of one with an unbounded queue make submitted runnables run
        // strictly one at a time in submission order, which is what keeps task2 after task1.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Without this the single core thread would stay alive for the whole life of the pool even
        // when idle.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    // one constructor per parameter type ( or none )
    public ThreadInterface(String ... params) {
        this.params = params;
        executor  = newExecutor();
        // Binding the Handler to the main looper makes posted runnables run on the UI thread,
        // whichever thread constructed the object.
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface() {
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Product ... params) {
        this.paramsProduct = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Integer ... params) {
        this.paramsInteger = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(ProductOrder ... params) {
        this.paramsProductOrder = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(ProductCounting ... params) {
        this.paramsProductCounting = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Customer ... params) {
        this.paramsCustomer = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Order ... params) {
        this.paramsOrder    = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Characteristics ... params) {
        this.paramsCharacteristics = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Address ... params) {
        this.paramsAddress = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(List<?> ... params) {
        this.paramsList = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(BankData ... params) {
        this.paramsBankData = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Notifications ... params) {
        this.paramsNotifications = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(Offers ... params) {
        this.paramsOffers = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }
    public ThreadInterface(News ... params) {
        this.paramsNews = params;
        executor  = newExecutor();
        handler   = new Handler(Looper.getMainLooper());
    }

    // runs task1 in the background, then posts task2 to the main thread
    public void run(){
        // task1() itself is called here on the calling thread; only the Runnable it returns runs
        // on the worker.
        executor.execute(task1());
        executor.execute(ui());
    }
    Runnable ui(){
       // task2() is invoked when this lambda runs, that is on the worker thread after task1's
       // runnable has finished; only the Runnable it returns is posted to the main thread.
       return () -> handler.post(task2());
    }
    /**
     * Must return a non-null Runnable, since ThreadPoolExecutor.execute throws
     * NullPointerException on null.
     */
    public abstract Runnable task1();
    /**
     * Called on the background worker, so building the Runnable must not touch views; only the
     * returned Runnable runs on the main thread.
     */
    public abstract Runnable task2();

}
