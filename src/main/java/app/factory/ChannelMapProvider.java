/*
 * Builds a new ComponentRegistry on every get call. Each integer key maps to an ItemWrapper around
 * one newly made IndexFactory, ObjectFactory, AppHelpers, ErrorCallback, ExceptionMapper or
 * ImageLoader. No state is kept between calls, so two calls return two separate registries holding
 * separate wrapped objects. The nested holder keeps one shared provider, so callers can reuse the
 * provider and still get a fresh registry from each call.
 */
package app.factory;

import inject.ValueProvider;
import app.check.ComponentRegistry;
import app.check.ItemWrapper;
import app.check.IndexFactory;
import app.check.ObjectFactory;
import app.check.AppHelpers;
import callbacks.ErrorCallback;
import mapping.ExceptionMapper;
import loading.ImageLoader;

public final class ChannelMapProvider implements ValueProvider {

   @Override
   public final Object get() {
      // The registry is local and is returned typed as Object, so callers cast it back to
      // ComponentRegistry. Nothing here keeps a reference to it after the return.
      ComponentRegistry registry = new ComponentRegistry();
      // Keys are registered out of numeric order, but each key appears exactly once in this
      // method, so no call here registers over a key already used. The keys form the groups 1 to
      // 3, 50 to 88 without 71, 150 to 160, 201 to 226, 300 to 303 and 400 to 402.
      registry.register(1, new ItemWrapper(new IndexFactory(6)));
      // Within this method each wrapped class receives every integer of one run exactly once:
      // IndexFactory 0 to 16, ObjectFactory 0 to 11, AppHelpers 0 to 13, ErrorCallback 18 to 29,
      // ExceptionMapper 16 to 29 and ImageLoader 14 to 29. When an entry is added or moved,
      // checking it against its class's run shows any repeated or skipped number.
      registry.register(2, new ItemWrapper(new ObjectFactory(2)));
      registry.register(3, new ItemWrapper(new AppHelpers(3)));
      registry.register(50, new ItemWrapper(new AppHelpers(2)));
      registry.register(51, new ItemWrapper(new IndexFactory(2)));
      registry.register(52, new ItemWrapper(new AppHelpers(13)));
      registry.register(53, new ItemWrapper(new IndexFactory(8)));
      registry.register(79, new ItemWrapper(new AppHelpers(8)));
      registry.register(88, new ItemWrapper(new ErrorCallback(29)));
      registry.register(65, new ItemWrapper(new ExceptionMapper(21)));
      registry.register(66, new ItemWrapper(new ImageLoader(19)));
      registry.register(57, new ItemWrapper(new ImageLoader(27)));
      registry.register(58, new ItemWrapper(new IndexFactory(1)));
      registry.register(59, new ItemWrapper(new IndexFactory(3)));
      registry.register(60, new ItemWrapper(new ExceptionMapper(28)));
      registry.register(61, new ItemWrapper(new ExceptionMapper(29)));
      registry.register(62, new ItemWrapper(new IndexFactory(7)));
      registry.register(63, new ItemWrapper(new IndexFactory(15)));
      registry.register(64, new ItemWrapper(new ObjectFactory(11)));
      registry.register(67, new ItemWrapper(new AppHelpers(11)));
      registry.register(68, new ItemWrapper(new ExceptionMapper(22)));
      registry.register(69, new ItemWrapper(new ImageLoader(28)));
      registry.register(70, new ItemWrapper(new ExceptionMapper(23)));
      registry.register(72, new ItemWrapper(new ImageLoader(21)));
      registry.register(73, new ItemWrapper(new IndexFactory(0)));
      registry.register(74, new ItemWrapper(new ExceptionMapper(27)));
      registry.register(75, new ItemWrapper(new ImageLoader(26)));
      registry.register(76, new ItemWrapper(new IndexFactory(5)));
      registry.register(77, new ItemWrapper(new ObjectFactory(0)));
      registry.register(78, new ItemWrapper(new AppHelpers(12)));
      registry.register(54, new ItemWrapper(new AppHelpers(1)));
      registry.register(55, new ItemWrapper(new AppHelpers(5)));
      registry.register(56, new ItemWrapper(new ObjectFactory(3)));
      registry.register(80, new ItemWrapper(new ObjectFactory(5)));
      registry.register(81, new ItemWrapper(new ObjectFactory(7)));
      registry.register(82, new ItemWrapper(new IndexFactory(9)));
      registry.register(83, new ItemWrapper(new AppHelpers(6)));
      registry.register(84, new ItemWrapper(new IndexFactory(10)));
      registry.register(85, new ItemWrapper(new AppHelpers(7)));
      registry.register(86, new ItemWrapper(new ObjectFactory(6)));
      registry.register(87, new ItemWrapper(new IndexFactory(11)));
      registry.register(150, new ItemWrapper(new ObjectFactory(9)));
      registry.register(151, new ItemWrapper(new ImageLoader(20)));
      registry.register(152, new ItemWrapper(new IndexFactory(14)));
      registry.register(153, new ItemWrapper(new IndexFactory(16)));
      registry.register(154, new ItemWrapper(new ObjectFactory(10)));
      registry.register(155, new ItemWrapper(new ImageLoader(29)));
      registry.register(156, new ItemWrapper(new ObjectFactory(4)));
      registry.register(157, new ItemWrapper(new AppHelpers(4)));
      registry.register(158, new ItemWrapper(new IndexFactory(4)));
      registry.register(159, new ItemWrapper(new ErrorCallback(25)));
      registry.register(160, new ItemWrapper(new ObjectFactory(1)));
      registry.register(400, new ItemWrapper(new ErrorCallback(24)));
      registry.register(401, new ItemWrapper(new IndexFactory(13)));
      registry.register(402, new ItemWrapper(new AppHelpers(0)));
      registry.register(201, new ItemWrapper(new ImageLoader(14)));
      registry.register(202, new ItemWrapper(new ExceptionMapper(16)));
      registry.register(203, new ItemWrapper(new ExceptionMapper(19)));
      registry.register(204, new ItemWrapper(new ImageLoader(17)));
      registry.register(205, new ItemWrapper(new ErrorCallback(21)));
      registry.register(210, new ItemWrapper(new ErrorCallback(19)));
      registry.register(213, new ItemWrapper(new ImageLoader(15)));
      registry.register(211, new ItemWrapper(new ExceptionMapper(17)));
      registry.register(212, new ItemWrapper(new ImageLoader(16)));
      registry.register(214, new ItemWrapper(new ExceptionMapper(18)));
      registry.register(226, new ItemWrapper(new ErrorCallback(20)));
      registry.register(206, new ItemWrapper(new ErrorCallback(22)));
      registry.register(207, new ItemWrapper(new ImageLoader(18)));
      registry.register(208, new ItemWrapper(new ErrorCallback(23)));
      registry.register(209, new ItemWrapper(new ExceptionMapper(20)));
      registry.register(215, new ItemWrapper(new ErrorCallback(18)));
      registry.register(216, new ItemWrapper(new ErrorCallback(28)));
      registry.register(217, new ItemWrapper(new ImageLoader(24)));
      registry.register(218, new ItemWrapper(new ErrorCallback(27)));
      registry.register(219, new ItemWrapper(new ImageLoader(23)));
      registry.register(220, new ItemWrapper(new ExceptionMapper(25)));
      registry.register(221, new ItemWrapper(new ExceptionMapper(26)));
      registry.register(222, new ItemWrapper(new ImageLoader(22)));
      registry.register(223, new ItemWrapper(new ExceptionMapper(24)));
      registry.register(224, new ItemWrapper(new ImageLoader(25)));
      registry.register(225, new ItemWrapper(new ErrorCallback(26)));
      registry.register(300, new ItemWrapper(new IndexFactory(12)));
      registry.register(301, new ItemWrapper(new AppHelpers(9)));
      registry.register(302, new ItemWrapper(new AppHelpers(10)));
      registry.register(303, new ItemWrapper(new ObjectFactory(8)));
      return registry;
   }

   /**
    * The static initializer runs once, when the holder class is first used. INSTANCE is therefore
    * created lazily, and class initialization keeps it to a single object even across threads.
    */
   public static final class ChannelMapProviderHolder {
      public static final ChannelMapProvider INSTANCE;

      static {
         INSTANCE = new ChannelMapProvider();
      }
   }
}
