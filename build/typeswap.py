"""Swaps resource types 0x01 and 0x04 of the app package after aapt has linked it.

Debian's aapt 1 always gives the attr type the first type id (0x7f01), but the code uses attrs as
0x7f04xxxx and an animation as 0x7f01xxxx. public.xml therefore pins each attr at 0x7f01<entry> and
each anim at 0x7f04<entry>, and this step exchanges the two type ids everywhere they are written:
the resource table (type chunks, type names, references, style parents and keys), every compiled
XML file of the APK (attribute resource maps and typed values), and the generated R.java files.
"""
import os, re, struct, zipfile

A, B = 0x7f01, 0x7f04
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    hi = v >> 16
    if hi == A:
        return (B << 16) | (v & 0xffff)
    if hi == B:
        return (A << 16) | (v & 0xffff)
    return v


def fix_u32(buf, off):
    v = struct.unpack_from("<I", buf, off)[0]
    w = swap_id(v)
    if w != v:
        struct.pack_into("<I", buf, off, w)


def fix_value(buf, off):
    # Res_value: uint16 size, uint8 res0, uint8 dataType, uint32 data
    if buf[off + 3] in REF_TYPES:
        fix_u32(buf, off + 4)


def fix_type_strings(buf, off):
    # exchange the names of types 1 and 4 (string offsets 0 and 3); the pool is no longer sorted
    _, hsize, _ = struct.unpack_from("<HHI", buf, off)
    count, _, flags = struct.unpack_from("<III", buf, off + 8)
    if count < 4:
        raise SystemExit("typeswap: fewer than four resource types")
    struct.pack_into("<I", buf, off + 16, flags & ~1)
    o0, o3 = off + hsize, off + hsize + 12
    a, b = struct.unpack_from("<I", buf, o0)[0], struct.unpack_from("<I", buf, o3)[0]
    struct.pack_into("<I", buf, o0, b)
    struct.pack_into("<I", buf, o3, a)


def fix_type_chunk(buf, off, hsize):
    tid = buf[off + 8]
    if tid in (1, 4):
        buf[off + 8] = 5 - tid
    count, start = struct.unpack_from("<II", buf, off + 12)
    for i in range(count):
        eo = struct.unpack_from("<I", buf, off + hsize + 4 * i)[0]
        if eo == 0xffffffff:
            continue
        e = off + start + eo
        size, flags = struct.unpack_from("<HH", buf, e)
        if flags & 1:  # map entry: parent, count, then (name, value) pairs
            fix_u32(buf, e + 8)
            n = struct.unpack_from("<I", buf, e + 12)[0]
            m = e + size
            for _ in range(n):
                fix_u32(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + size)


def fix_table(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from("<HHI", buf, 0)
    off = hsize
    while off < size:
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, off + 8)[0] == 0x7f:
            type_strings = struct.unpack_from("<I", buf, off + 268)[0]
            fix_type_strings(buf, off + type_strings)
            sub = off + chsize
            while sub < off + csize:
                stype, shsize, ssize = struct.unpack_from("<HHI", buf, sub)
                if stype == 0x0202:
                    if buf[sub + 8] in (1, 4):
                        buf[sub + 8] = 5 - buf[sub + 8]
                elif stype == 0x0201:
                    fix_type_chunk(buf, sub, shsize)
                sub += ssize
        off += csize
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from("<HHI", buf, 0)
    off = hsize
    while off < size:
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:
            for p in range(off + chsize, off + csize, 4):
                fix_u32(buf, p)
        elif ctype == 0x0102:
            ext = off + chsize
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            fix_value(buf, off + chsize + 4)
        off += csize
    return bytes(buf)


def swap_apk(path):
    tmp = path + ".swap"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = fix_table(data)
            elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
                data = fix_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def swap_r(root):
    pat = re.compile(r"0x7f0([14])([0-9a-fA-F]{4})\b")
    for d, _, files in os.walk(root):
        for f in files:
            if f == "R.java":
                p = os.path.join(d, f)
                text = open(p, encoding="utf-8").read()
                new = pat.sub(lambda m: "0x7f0%s%s" % ("4" if m.group(1) == "1" else "1", m.group(2)), text)
                if new != text:
                    open(p, "w", encoding="utf-8").write(new)
