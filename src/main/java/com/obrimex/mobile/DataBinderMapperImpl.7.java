package com.obrimex.mobile;

import Z.d_2;

import android.util.SparseIntArray;
import java.util.HashMap;

/**
 * Holds two lookup tables for this module's binding layouts, each sized for the 238 tags listed in
 * LayoutIdLookup. Only the tag-to-id map is filled in this class.
 */
public class DataBinderMapperImpl extends d_2 {

  /**
   * The initial capacity of 238 matches the number of entries in sKeys. SparseIntArray grows on
   * demand, so this value only avoids early reallocation and does not cap the size. Its keys are
   * kept sorted for binary search, and its int values are never boxed.
   */
  public static final SparseIntArray sLocalLayoutIds = new SparseIntArray(238);

  /**
   * These entries sit in a nested class so that its static initializer runs on first use of
   * LayoutIdLookup, not when DataBinderMapperImpl loads. Until a tag lookup happens, the 238 boxed
   * entries are never built. JVM class initialization finishes before any thread can reach sKeys
   * through this class, so readers see the full map without extra locking as long as nothing
   * writes to it afterwards.
   */
  public static final class LayoutIdLookup {

    /**
     * HashMap rounds the capacity of 238 up to 256 buckets. With the default load factor of 0.75,
     * the resize threshold is 192, so the 193rd put in the block below doubles the table to 512. A
     * capacity of at least 318 (238 / 0.75 ≈ 317.3) would hold all entries without a resize. get
     * returns null for any tag not listed here, so callers must check for null before unboxing to
     * int.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(238);

    // Maps each binding layout tag to its layout resource id.
    static {
      // Every key has the form "layout/" + name + "_0", and lookups must pass exactly that string.
      // Matching is case-sensitive, and a name without the prefix or the "_0" suffix finds
      // nothing. Each key must appear only once. A repeated put silently replaces the earlier
      // value and leaves fewer than 238 entries.
      sKeys.put("layout/nhtqensxgbvpl_0", 2131492894);
      sKeys.put("layout/cbpxhtvumkokumivixrlbdmsewu_0", 2131492895);
      sKeys.put("layout/iagcsnevodjecacwwmjnvy_0", 2131492896);
      sKeys.put("layout/xjqdnbyklwtdbtocjlgxnylqwmkisjji_0", 2131492897);
      sKeys.put("layout/ndyljtsfjwuqwqddjyenaeuexrgs_0", 2131492898);
      sKeys.put("layout/gbnlnxxptdsnthpglxjoluuuna_0", 2131492899);
      sKeys.put("layout/vxdgrovqthdvvgexkdnsdxy_0", 2131492900);
      sKeys.put("layout/cboegciodsteatvtsvltw_0", 2131492901);
      sKeys.put("layout/wkxdtaulgxmsyjijnhchyqwipy_0", 2131492902);
      sKeys.put("layout/wsxckoctixqaddcytegnwtenasgwpwdytdc_0", 2131492903);
      sKeys.put("layout/woxtrnbhcpawcunmhxtosrmtepwqnrc_0", 2131492904);
      sKeys.put("layout/gffrshlydqkmspwmudpuvtaspiwbwq_0", 2131492905);
      sKeys.put("layout/lmleyigqhvwjggixv_0", 2131492906);
      sKeys.put("layout/eiyiamhwckesxkogakpltk_0", 2131492907);
      sKeys.put("layout/vhidergevcvgeondfahpyqqj_0", 2131492908);
      sKeys.put("layout/ugvxftxonuiookklkkp_0", 2131492909);
      sKeys.put("layout/toxoihukexvqamwjblaoitlak_0", 2131492910);
      // The ids jump here from 2131492910 to 2131492927. Neither the map nor its callers depend on
      // the values being consecutive or ascending. Each value only has to equal the resource id of
      // the layout named in its own key.
      sKeys.put("layout/mkblqdrdpvfha_0", 2131492927);
      sKeys.put("layout/kieawoighwnhn_0", 2131492928);
      sKeys.put("layout/vldnyaulpvnkkdjgilxtvgcowoxurigkbb_0", 2131492930);
      sKeys.put("layout/qiaipiaxpfbtnpccnrughymffvgpmrmesvu_0", 2131492931);
      sKeys.put("layout/nfwossevcnrucqaarglurqaipnykkvutvfscspuceu_0", 2131492932);
      sKeys.put("layout/guageapurknrnalcnraddktcjmamwgcififeo_0", 2131492933);
      sKeys.put("layout/qujsombtfolefgjpocvfnohjtmnsefflllafaal_0", 2131492934);
      sKeys.put("layout/feemtdufxlvfdtasgpbcuxjjvumhfexlnpxayt_0", 2131492935);
      sKeys.put("layout/torhtlfvfbwjkodxurdpuxtnopupbuagj_0", 2131492936);
      sKeys.put("layout/iywrioxrlnolqbkrufckdgexwnhnrvcq_0", 2131492937);
      sKeys.put("layout/myqoluqsmugkevokctxrtkvyfyhqgqi_0", 2131492938);
      sKeys.put("layout/rawugretbbcpvydklewnkbhvsnspuakgnpeyhuntt_0", 2131492939);
      sKeys.put("layout/bneejxkfgrtjjtqvswbiwtlehwrwpdfjblxbpkne_0", 2131492940);
      sKeys.put("layout/cqrsmwhdgohbwgxahmmidajbljbqphqjyppptxkyn_0", 2131492941);
      sKeys.put("layout/bvkyppckqemahmkntmifidygrqkxghxcqsp_0", 2131492942);
      sKeys.put("layout/iqxfhmdtlxuhhkeohdlhpqbctbhtmesipttrh_0", 2131492943);
      sKeys.put("layout/agxxufusudwhdnvgkegjgkwwougvmuwhvssr_0", 2131492944);
      sKeys.put("layout/ruuncdndxwwqvpokghkotufeptoayigaydintmw_0", 2131492945);
      sKeys.put("layout/iscwbamnubehtudjcxgukdytdfipbdylafxtcedgnkj_0", 2131492947);
      sKeys.put("layout/ccdhwwfmxkcfwcbocxtfyskcrmoqwuvveqiwjiftwvnk_0", 2131492948);
      sKeys.put("layout/wbrvtegcsdfqseelxixgjrwqhnfsvqqydsycwqcric_0", 2131492949);
      sKeys.put("layout/ptlrpfxawrmslyubmbshsqceleqfagnwsdvr_0", 2131492950);
      sKeys.put("layout/ssktmnllbktokkopfifsdrlsnlhvsmluwogqatl_0", 2131492952);
      sKeys.put("layout/esxvhmsonqdmftnexmveeanurygthtxmpnmgbsmtmljtogwt_0", 2131492953);
      sKeys.put("layout/xjvduxrelisvgmgynmdikkovvfhsllqfgepgx_0", 2131492954);
      sKeys.put("layout/jyhaaqoeiytddyqbvbymyqxfaqkgfjwmvxsf_0", 2131492955);
      sKeys.put("layout/ooluwdogwrfmrlhucscftrsnqycvxxdqqtchmgdeeeb_0", 2131492956);
      sKeys.put("layout/bdhnabksgakoqpnfanvyecsqstpdhllvxslkmp_0", 2131492957);
      sKeys.put("layout/xaupurponlybtyjycxuteewfolqeuktffgne_0", 2131492958);
      sKeys.put("layout/xxkhlfgkrvsrunkftwhtkcnlucqfn_0", 2131492959);
      sKeys.put("layout/enkjkujfsiauwhwixonribotroagfvrsnhkpw_0", 2131492960);
      sKeys.put("layout/cmgsqtjycakpmiernaegltaebakh_0", 2131492961);
      sKeys.put("layout/brwmykdiomokwtxbgbgmtacrkjrabys_0", 2131492962);
      sKeys.put("layout/qprvmtgtkufjgrdheexhktldsfv_0", 2131492963);
      sKeys.put("layout/eooupvdsywfiqpsunjxahgkkpitpykttlphau_0", 2131492964);
      sKeys.put("layout/woastqyepkqttvxhroinjjhfnvixkmoycytqxpnlmhmrl_0", 2131492965);
      sKeys.put("layout/ajcyxfjfpqxschyubpjymcuxdclonmnthl_0", 2131492966);
      sKeys.put("layout/xxttgpnrfulvgqiixpnfslexrbwnuovmmgnvt_0", 2131492967);
      sKeys.put("layout/qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj_0", 2131492968);
      sKeys.put("layout/hcpkeukdyiwklcrefhawujrpdqpgeltjuxhfn_0", 2131492969);
      sKeys.put("layout/aowtkosqchbaoforxrmkspmvkagognpqfeomaq_0", 2131492970);
      sKeys.put("layout/tvxjgjrcpnvacdmovgupuekrvjtqlbttwljblf_0", 2131492971);
      sKeys.put("layout/vqaqlteacbvbntlhpvaabuaoiydhhtiqotjbhkbdqne_0", 2131492972);
      sKeys.put("layout/lwsqhiwgpbgiqkpraalkaldcfnggihmejxuaypsu_0", 2131492973);
      sKeys.put("layout/weiqeobsbmchfiwrvbvvjcecawengacqyedakw_0", 2131492974);
      sKeys.put("layout/bjhvepbrfmchpprwfvfvmwqfcewkaicatewhucmbgiqvyxel_0", 2131492975);
      sKeys.put("layout/owoqcilqnarixpxjyldetxeckxrbljluyllccmn_0", 2131492976);
      sKeys.put("layout/pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey_0", 2131492977);
      sKeys.put("layout/tdhfiqttqvnvyickurhsnxrwkvuybiaeqottxtkcjey_0", 2131492978);
      sKeys.put("layout/srughudoadoqyvxtypwbvbnyvijniirluqsfmx_0", 2131492979);
      sKeys.put("layout/vkceymjejxcsdvrlnvmqnrinvtdhtyokntocw_0", 2131492980);
      sKeys.put("layout/xbdjtqsomwybfffyggsxjngbvcu_0", 2131492981);
      sKeys.put("layout/rxyddbobgtkxgqdkjiylcyjrxo_0", 2131492982);
      sKeys.put("layout/bffvmbrkffqefjtqborhjbuuwjyhfau_0", 2131492983);
      sKeys.put("layout/aonpjhmdqcqtcblhaarmkkfepcaxnuubbnrvai_0", 2131492984);
      sKeys.put("layout/kjnkpbpmmlxlqscgohmomhqjxfaimqwqrhndmrhavcclfcuudbltu_0", 2131492985);
      sKeys.put("layout/dbchealvnafsiprmakblgynytydinqvprpgqyndmnwcssdsxmcfrpmls_0", 2131492986);
      sKeys.put("layout/ysmdjksgpglgsbhngmxygbeckbwhxncgqyyxnqadugkbbuphbonrtid_0", 2131492987);
      sKeys.put("layout/xuasqfitnctixbkgljjngbcyopusvitotiytfkitukrwrkptvqvgouox_0", 2131492988);
      sKeys.put("layout/aqqqkosxeshpkcyxfquvytgbpwsfonwsrbhbtfqyeidumxlwnnrwrtreytqxi_0", 2131492989);
      sKeys.put("layout/mrgfurwltgawxitvmnyjjnumjevskimdwnqoccjapglbtjlomcdfcar_0", 2131492990);
      sKeys.put("layout/vytgepewagoqwhrafjmgdylucaihbuvcmailwdgcopar_0", 2131492991);
      sKeys.put("layout/urmapjbakadcedvnffynvjxwopywdoxvn_0", 2131492992);
      sKeys.put("layout/gpyykoeoqbqivmiirqkwnjhdkdlfbqjbn_0", 2131492993);
      sKeys.put("layout/vhmledknsbdgltxgmjbgduxlydlvncclu_0", 2131492994);
      sKeys.put("layout/sprsejiracinxebituqjfjqpgcvtggdfxlij_0", 2131492995);
      sKeys.put("layout/mtnvfilwvwecnarfixgpanwuwqxoabgvwrvwjy_0", 2131492996);
      sKeys.put("layout/dlwxrjkvrhpdtolgaowjjkqihp_0", 2131492997);
      sKeys.put("layout/siuopiyuuyhwfclhksecwfohbsagqsrlewp_0", 2131492998);
      sKeys.put("layout/kecrgxchyarvqogorxgomobquipxakhpmx_0", 2131492999);
      sKeys.put("layout/rgxceuplhkpplvdvddhmljoppisoxtjjthklrtncom_0", 2131493000);
      sKeys.put("layout/wfheefrlcxabxxbbeofbkvbexyxtwmkmihqfw_0", 2131493001);
      sKeys.put("layout/xofuremthhlumgmfoflxeoqbnbbbgroyla_0", 2131493002);
      sKeys.put("layout/vmhcdqtaxwsbsjdqpaymhqqprfgjcagwas_0", 2131493003);
      sKeys.put("layout/atakxkufpivfvyhvmtcpaovubwqalknxamvb_0", 2131493004);
      sKeys.put("layout/uuesaamtoiqrcupdepstfutfsdamdsbovxrvslftrepcyqws_0", 2131493005);
      sKeys.put("layout/gjbxmudyyitnbyewgjjwqpjiebgvrpacqxnkibcuxuimtcg_0", 2131493006);
      sKeys.put("layout/cdlisawtvopmepnernhhflbgskndpjewglgltfoysuhrwnvtu_0", 2131493007);
      sKeys.put("layout/uttsrjkqxjrgytrtycgrttnxeiqywrbvghkfdkkgelllwc_0", 2131493008);
      sKeys.put("layout/tipthreawfovegptuokrmlphnukiocktwteufnjsf_0", 2131493009);
      sKeys.put("layout/wkmlfaekroffllgnmvcxgfkmuacfev_0", 2131493010);
      sKeys.put("layout/rljkuupwyklknsqhlbdrow_0", 2131493011);
      sKeys.put("layout/oebyxetfexhvmqxckifqqprawmatxmvixmpt_0", 2131493012);
      sKeys.put("layout/qcbseyevyqimfjcvnlwjbadtclpxluffrdftmhqugfcrggtov_0", 2131493013);
      sKeys.put("layout/qmtsqwqvntevwlkfogvqwiymcnrtxx_0", 2131493014);
      sKeys.put("layout/jofbpxksnhgxrruxowoeikadbslvglu_0", 2131493015);
      sKeys.put("layout/cynxlmfqwsagkqefpmkumuaxpnkh_0", 2131493016);
      sKeys.put("layout/epcrmerrqpcvmfotgnwfxjwyvc_0", 2131493017);
      sKeys.put("layout/okfseaufwcdogmlvmyitjmpybuar_0", 2131493018);
      sKeys.put("layout/hsyduwgqsqrvkrysfgoupdpbtqkftmvr_0", 2131493019);
      sKeys.put("layout/yuvjahpldsgxiannicwhdicckjgkvefq_0", 2131493020);
      sKeys.put("layout/smdeexexjbgiaorvybcbgnjyyf_0", 2131493021);
      sKeys.put("layout/jruklkjwpxfaghfucrjkfttunswxdpbye_0", 2131493022);
      sKeys.put("layout/jsckplwbemvsipilxqbfiokkcgumpbprobkkraq_0", 2131493023);
      sKeys.put("layout/lkpgitvfytmsekxgewrbrnmsknqunsu_0", 2131493024);
      sKeys.put("layout/cnsaaferltfflbvwsquqqjfwftdagxrihsu_0", 2131493025);
      sKeys.put("layout/bdacgunohtfxeyhxtcuejpbpfkltat_0", 2131493026);
      sKeys.put("layout/wljsolbpdsvskaxxoehjamphpuqnqgjxsngiorkkd_0", 2131493027);
      sKeys.put("layout/xmjenjtdosfxgxwfkwwjqogbarkknvvtvbtn_0", 2131493028);
      sKeys.put("layout/eiywiunykjoxowlqvbxlyhrtvyxgfvpkmmsi_0", 2131493029);
      sKeys.put("layout/rkfycsngjrvylagtqljqpqxrsmjipono_0", 2131493030);
      sKeys.put("layout/rmgltqvcntdrshnrydufdixloelwkretvyyggcfotpehx_0", 2131493031);
      sKeys.put("layout/fimltpjqhwmqqwpdfchwbcurjymlbcetfgogbbxynhvby_0", 2131493032);
      sKeys.put("layout/uhtuggsmjjbmxhblsilecywvmdqgifnoduuvktxewx_0", 2131493033);
      sKeys.put("layout/vldoejskvavgrqureqcavowucoejdqlebawboohnddatridw_0", 2131493034);
      sKeys.put("layout/tbqsxseobwgnfbtytuloascddyyopbtiscqutcyaobcphdc_0", 2131493035);
      sKeys.put("layout/yuvhtovhfhiqjenmljeapuvqcqrqvjsamvagmdheslfno_0", 2131493036);
      sKeys.put("layout/rpxrymxttjfeuhktvirpkdktcwoikkrxauirnrbmkljdis_0", 2131493037);
      sKeys.put("layout/rupvwpswrbnoyhhfjfjpksulcvouhfabhbexxnxlhogrl_0", 2131493038);
      sKeys.put("layout/soarmncwleoedlusbllhmjkrgtwcpihlymlp_0", 2131493039);
      sKeys.put("layout/pllpdugunrtndsdbibmgjcbgcp_0", 2131493040);
      sKeys.put("layout/xoyoheoindqvrgjxxmtotfshatwrjqtoljfsac_0", 2131493041);
      sKeys.put("layout/kbyoieambtieiuhivjrskakmepcdtesucndxdrm_0", 2131493042);
      sKeys.put("layout/csgvgtjyfevoegbjmvajpbsbruucdkbxvjkkoc_0", 2131493043);
      sKeys.put("layout/vodrpxbobffvvatxcigcnaecxbcybofwaiko_0", 2131493044);
      sKeys.put("layout/mhgklnrcsnxvpwwrribdcektkstpsjxrghc_0", 2131493045);
      sKeys.put("layout/opgerusaufgtouskfiipojjrsdfpxqjqfbvc_0", 2131493046);
      sKeys.put("layout/lcufvuavvdwcuunctulfhalejbutbbntyrfyt_0", 2131493047);
      sKeys.put("layout/tsmkewbhsybcefeskcdyufxvcdpovixvmy_0", 2131493048);
      sKeys.put("layout/wrmlrnyejbihkumlffmxrrardsqtlfrvd_0", 2131493049);
      sKeys.put("layout/jttdmionjrxdasboityeddsdukuccmrhsem_0", 2131493050);
      sKeys.put("layout/ygsbvppltbigamadxdqntsbupoxxsaqtffxhwl_0", 2131493051);
      sKeys.put("layout/ucwppionvdxknvjiwgwkugafawhqdmdqkxki_0", 2131493052);
      sKeys.put("layout/hucmflwdcqgnraohpbmvtxwfhkescg_0", 2131493053);
      sKeys.put("layout/gggwnyjxvpogqdslmeveqjoodffqorccveelci_0", 2131493054);
      sKeys.put("layout/iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt_0", 2131493055);
      sKeys.put("layout/nyqiwlpfalhtwlhdyqpfwpymqdemjje_0", 2131493056);
      sKeys.put("layout/tywpvhjvelavmuuiymdnarfqdghlpinmssn_0", 2131493057);
      sKeys.put("layout/dsrxepbpxvnoimotbbhygthbu_0", 2131493058);
      sKeys.put("layout/adylvcmhfeasswptkmhqjktddgi_0", 2131493060);
      sKeys.put("layout/sarojhtqgcjmctfnfpsmiptpehon_0", 2131493061);
      sKeys.put("layout/tbxjvahioviswsxrvpbsqpwerprthqci_0", 2131493062);
      sKeys.put("layout/vqkvltbkiewdsdnxcdbuduovugoteefo_0", 2131493063);
      sKeys.put("layout/dygphcwulhddmlahewlqrpuxchsjpeby_0", 2131493064);
      sKeys.put("layout/roqbopjhqptedgmqruvmjrmahuwvvi_0", 2131493065);
      sKeys.put("layout/gwvyjdtyfmhujhytxggvssnvwlqmkadn_0", 2131493066);
      sKeys.put("layout/cjdlkajfcgdparoftbnlmlrtuk_0", 2131493067);
      sKeys.put("layout/rgkyjxwtalxdieqifxbjpqfvxvyghddrwsqjvi_0", 2131493068);
      sKeys.put("layout/ieaocjegyalffmrhamxnfttsfufvjepupt_0", 2131493069);
      sKeys.put("layout/rokeoxnarqveakduwnuhhupywp_0", 2131493070);
      sKeys.put("layout/rjkucprqerwefnuhlgsjannvk_0", 2131493071);
      sKeys.put("layout/rftncyaiwchvbbwdpchlkcuqkjdwcfytkmcwlr_0", 2131493072);
      sKeys.put("layout/gkahfvcwfrptxxywfynlpgssvognmgfibvpx_0", 2131493073);
      sKeys.put("layout/jwifdxoumfnrcmfnvtwiyenbhlnfpoarghrag_0", 2131493074);
      sKeys.put("layout/ewrnvscobtixkuuwwmkhcnbjk_0", 2131493075);
      sKeys.put("layout/xbhlaqqtupprpflhegislescxgjowmgv_0", 2131493076);
      sKeys.put("layout/swmadjsdmlkflpnpkypmphbggbaym_0", 2131493077);
      sKeys.put("layout/tfhtmyscieutiwngvyoengjgsfekgky_0", 2131493078);
      sKeys.put("layout/kaumgkbjrmdepybhcalhsiugeg_0", 2131493079);
      sKeys.put("layout/mwljksaeeedvnyfdaaocmagta_0", 2131493080);
      sKeys.put("layout/jtudmwbwgevgrkxjbihbfliwnptpmx_0", 2131493081);
      sKeys.put("layout/jlwbxcirpafyjtuggryhgyiwxw_0", 2131493082);
      sKeys.put("layout/udqwtwgytvilafpcfafxvmliiolf_0", 2131493083);
      sKeys.put("layout/tfqbaeyiyqmwjt_0", 2131493086);
      sKeys.put("layout/hxrrhopqijespmtwyoqffggc_0", 2131493087);
      sKeys.put("layout/tlqsatbxjovhrpt_0", 2131493088);
      sKeys.put("layout/ewikpymahxgfngspgvcjgiung_0", 2131493089);
      sKeys.put("layout/biswpxcmdxyluhisjl_0", 2131493090);
      sKeys.put("layout/heybjahwjsmibbpylpmejmgmy_0", 2131493091);
      sKeys.put("layout/glbnreoqthplcwwr_0", 2131493092);
      sKeys.put("layout/feqwxjetjobilphlungccm_0", 2131493093);
      sKeys.put("layout/dumfxgdlbkkeehvgxtundrmnkp_0", 2131493094);
      sKeys.put("layout/gqutshqvamomkh_0", 2131493095);
      sKeys.put("layout/ndlarkleablcqesryqpym_0", 2131493096);
      sKeys.put("layout/xndauthbrtiatpuxqrkby_0", 2131493097);
      sKeys.put("layout/yystflkmxltxjjsxjmei_0", 2131493098);
      sKeys.put("layout/ebcpjpmfokjjx_0", 2131493099);
      sKeys.put("layout/gsnoukdfboubgx_0", 2131493100);
      sKeys.put("layout/rmxmyyycpsrvaklqfosxklf_0", 2131493101);
      sKeys.put("layout/qvdesflteitcexv_0", 2131493102);
      sKeys.put("layout/hgwvdrmdhjyxrhhmbxxmr_0", 2131493103);
      sKeys.put("layout/fqcftmbuwsutxjtykfsco_0", 2131493104);
      sKeys.put("layout/mjwsipwtohsvtsjdhyocmj_0", 2131493105);
      sKeys.put("layout/reclcdegrgfbunuepxd_0", 2131493106);
      sKeys.put("layout/venemwvnrqrrhpleexqtxw_0", 2131493107);
      sKeys.put("layout/kityusvujgibcgyubauwr_0", 2131493108);
      sKeys.put("layout/ddotodvttiixmgyqamvmv_0", 2131493109);
      sKeys.put("layout/ijwnsimjsmciliytchyrej_0", 2131493110);
      sKeys.put("layout/gpleyaeplrvfruywdcbcmt_0", 2131493111);
      sKeys.put("layout/agitotceyenxdbfxrvaunygfpq_0", 2131493113);
      sKeys.put("layout/rnkcgvivdkfkmdhjbjtqstgr_0", 2131493114);
      sKeys.put("layout/etavvsmtxnlkmum_0", 2131493115);
      sKeys.put("layout/ibwdokjcnucrjv_0", 2131493116);
      sKeys.put("layout/ngkpisvqtroldbexxcndn_0", 2131493117);
      sKeys.put("layout/xroichillvwmpkcjslghl_0", 2131493118);
      sKeys.put("layout/gukwvkboaosrnvgxlvyngpranvyx_0", 2131493119);
      sKeys.put("layout/hwqynmvbpbivmjkhr_0", 2131493120);
      sKeys.put("layout/miblppyswermwxnllmubps_0", 2131493121);
      sKeys.put("layout/fbkgxjlkayklcbmn_0", 2131493122);
      sKeys.put("layout/udorfqyisjawedo_0", 2131493123);
      sKeys.put("layout/ttuevasygeotsphwufcpjscykrsmv_0", 2131493124);
      sKeys.put("layout/tcbdlxpeuluflfvaqrvqialfjvsup_0", 2131493125);
      sKeys.put("layout/brxphgtvybcapjqajxodqhmv_0", 2131493126);
      sKeys.put("layout/usvwitxhulfnvisstpfex_0", 2131493127);
      sKeys.put("layout/sjfdyhagwwnmaxogqosq_0", 2131493128);
      sKeys.put("layout/blingvaheeoytpfbvwxcob_0", 2131493129);
      sKeys.put("layout/deehjjisecanqppvkpwcqyv_0", 2131493130);
      sKeys.put("layout/uhhjpbnaemhooiduadaxda_0", 2131493131);
      sKeys.put("layout/icldkimnnpewcitf_0", 2131493132);
      sKeys.put("layout/epqbcvfgucsyeuqvoq_0", 2131493133);
      sKeys.put("layout/vylnxrwxxljtedmkrckrjo_0", 2131493135);
      sKeys.put("layout/lgtovmjeknlkoyqcc_0", 2131493136);
      // The gaps between values widen from this point on, for example 2131493136 to 2131493145.
      // The insertion order has no effect on lookups, so entries can be reordered freely as long
      // as every key keeps its matching id.
      sKeys.put("layout/ihbqragtvdgmcppv_0", 2131493145);
      sKeys.put("layout/blfdgyc_0", 2131493148);
      sKeys.put("layout/kcweosskcjk_0", 2131493149);
      sKeys.put("layout/kgrtfkvowlpdvvk_0", 2131493158);
      sKeys.put("layout/nuyvdaveadubcq_0", 2131493162);
      sKeys.put("layout/xqpmrguigdremexqtnuivs_0", 2131493167);
      sKeys.put("layout/lrjjqbrdhto_0", 2131493174);
      sKeys.put("layout/qyskwosixuevttefw_0", 2131493178);
      sKeys.put("layout/plolrqqydamexwufd_0", 2131493180);
      sKeys.put("layout/bnvrwuurcruqoaruo_0", 2131493183);
      // The ids jump from 2131493183 to 2131493271 here. As above, only each key-to-value pairing
      // matters.
      sKeys.put("layout/fleeqwgwmoan_0", 2131493271);
      sKeys.put("layout/gyfwfxvqfuucgjhg_0", 2131493272);
      sKeys.put("layout/qsxaoulyttpajms_0", 2131493273);
      sKeys.put("layout/yrddlwlghurkbluero_0", 2131493274);
      sKeys.put("layout/algmrgpnsxisnoixr_0", 2131493275);
      sKeys.put("layout/qyusrtluulaxiinnwhkp_0", 2131493276);
      sKeys.put("layout/gietxrirkqqumhce_0", 2131493277);
      sKeys.put("layout/weygxwilpmht_0", 2131493278);
      // This is the 238th and last entry. If tags are added or removed, update the capacities on
      // the sKeys and sLocalLayoutIds declarations to match. Otherwise the sizing stops matching
      // the data, although the lookups still work.
      sKeys.put("layout/ipkpofweu_0", 2131493279);
    }
  }
}
